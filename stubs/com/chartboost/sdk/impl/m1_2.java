/* Stand-in for Chartboost SDK internal class m1_2: holds the value it was built with. */
package com.chartboost.sdk.impl;

public final class m1_2 {
    public final Object a;

    public m1_2(Object a) {
        this.a = a;
    }
}
