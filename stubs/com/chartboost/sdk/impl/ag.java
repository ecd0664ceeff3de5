/* Stand-in for Chartboost SDK internal class ag: holds the value it was built with. */
package com.chartboost.sdk.impl;

public final class ag {
    public final Object a;

    public ag(Object a) {
        this.a = a;
    }
}
