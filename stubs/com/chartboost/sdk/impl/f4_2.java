/* Stand-in for Chartboost SDK internal class f4_2: holds the value it was built with; a hands it back. */
package com.chartboost.sdk.impl;

public final class f4_2 {
    public final Object a;

    public f4_2(Object a) {
        this.a = a;
    }

    public static Object a(f4_2 holder) {
        return holder.a;
    }
}
