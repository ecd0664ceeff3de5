/* Stand-in for Chartboost SDK internal class r1_2: a hands back the value a m1_2 holds. */
package com.chartboost.sdk.impl;

public final class r1_2 {
    public static Object a(m1_2 holder) {
        return holder.a;
    }
}
