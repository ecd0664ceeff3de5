/* Stand-in for Chartboost SDK internal class x7: holds the value it was built with. */
package com.chartboost.sdk.impl;

public final class x7 {
    public final Object a;

    public x7(Object a) {
        this.a = a;
    }
}
