/* Stand-in for Chartboost SDK internal class f_2: holds the value it was built with; a hands it back. */
package com.chartboost.sdk.impl;

public final class f_2 {
    public final Object a;

    public f_2(Object a) {
        this.a = a;
    }

    public static Object a(f_2 holder) {
        return holder.a;
    }
}
