/* Stand-in for Chartboost SDK internal class ba_2: a, b and c hand back a da's values a, b and c. */
package com.chartboost.sdk.impl;

public final class ba_2 {
    public static Object a(da holder) {
        return holder.a;
    }

    public static Object b(da holder) {
        return holder.b;
    }

    public static Object c(da holder) {
        return holder.c;
    }
}
