/* Stand-in for Chartboost SDK internal class pf: holds the value it was built with; a hands it back. */
package com.chartboost.sdk.impl;

public final class pf {
    public final Object a;

    public pf(Object a) {
        this.a = a;
    }

    public static Object a(pf holder) {
        return holder.a;
    }
}
