/* Stand-in for IronSource SDK internal class Zb: holds the value it was built with; M hands it back. */
package com.ironsource;

public final class Zb {
    public final Object a;

    public Zb(Object a) {
        this.a = a;
    }

    public static Object M(Zb holder) {
        return holder.a;
    }
}
