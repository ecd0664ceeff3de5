/* Stand-in for Chartboost SDK internal class bl: a hands back the value a ag holds. */
package com.chartboost.sdk.impl;

public final class bl {
    public static Object a(ag holder) {
        return holder.a;
    }
}
