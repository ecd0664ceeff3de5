/* Stand-in for Chartboost SDK internal class hl: holds the value it was built with. */
package com.chartboost.sdk.impl;

public final class hl {
    public final Object a;

    public hl(Object a) {
        this.a = a;
    }
}
