/* Stand-in for Chartboost SDK internal class q1_2: holds the value it was built with. */
package com.chartboost.sdk.impl;

public final class q1_2 {
    public final Object a;

    public q1_2(Object a) {
        this.a = a;
    }
}
