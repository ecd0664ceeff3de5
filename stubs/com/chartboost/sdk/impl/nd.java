/* Stand-in for Chartboost SDK internal class nd: a and b hand back a j2_2's first and second value. */
package com.chartboost.sdk.impl;

public final class nd {
    public static Object a(j2_2 holder) {
        return holder.a;
    }

    public static Object b(j2_2 holder) {
        return holder.b;
    }
}
