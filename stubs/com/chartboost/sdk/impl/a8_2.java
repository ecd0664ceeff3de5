/* Stand-in for Chartboost SDK internal class a8_2: a hands back the value a x7 holds. */
package com.chartboost.sdk.impl;

public final class a8_2 {
    public static Object a(x7 holder) {
        return holder.a;
    }
}
