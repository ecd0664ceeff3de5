/* Stand-in for Chartboost SDK internal class bh: a hands back the value a q1_2 holds. */
package com.chartboost.sdk.impl;

public final class bh {
    public static Object a(q1_2 holder) {
        return holder.a;
    }
}
