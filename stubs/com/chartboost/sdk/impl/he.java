/* Stand-in for Chartboost SDK internal class he: holds the value it was built with; a hands it back. */
package com.chartboost.sdk.impl;

public final class he {
    public final Object a;

    public he(Object a) {
        this.a = a;
    }

    public static Object a(he holder) {
        return holder.a;
    }
}
