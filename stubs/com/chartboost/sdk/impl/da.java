/* Stand-in for Chartboost SDK internal class da: holds the three values it was built with. */
package com.chartboost.sdk.impl;

public final class da {
    public final Object a;
    public final Object b;
    public final Object c;

    public da(Object a, Object b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
