/* Stand-in for Chartboost SDK internal class m3_2: holds the value it was built with; a hands back an hl's value, b its own. */
package com.chartboost.sdk.impl;

public final class m3_2 {
    public final Object a;

    public m3_2(Object a) {
        this.a = a;
    }

    public static Object a(hl holder) {
        return holder.a;
    }

    public static Object b(m3_2 holder) {
        return holder.a;
    }
}
