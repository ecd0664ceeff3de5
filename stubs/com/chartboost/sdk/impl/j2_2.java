/* Stand-in for Chartboost SDK internal class j2_2: holds the two values it was built with; a hands back the first. */
package com.chartboost.sdk.impl;

public final class j2_2 {
    public final Object a;
    public final Object b;

    public j2_2(Object a, Object b) {
        this.a = a;
        this.b = b;
    }

    public static Object a(j2_2 holder) {
        return holder.a;
    }
}
