/* Stand-in for Chartboost SDK internal class i_2: holds the value it was built with; a hands it back. */
package com.chartboost.sdk.impl;

public final class i_2 {
    public final Object a;

    public i_2(Object a) {
        this.a = a;
    }

    public static Object a(i_2 holder) {
        return holder.a;
    }
}
