/* Stand-in for Chartboost SDK internal class i2_2: holds the value it was built with; c hands it back. */
package com.chartboost.sdk.impl;

public final class i2_2 {
    public final Object a;

    public i2_2(Object a) {
        this.a = a;
    }

    public static Object c(i2_2 holder) {
        return holder.a;
    }
}
