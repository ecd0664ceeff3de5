/* Stand-in for IronSource SDK internal class Mb: holds the value it was built with; O0 hands it back. */
package com.ironsource;

public final class Mb {
    public final Object a;

    public Mb(Object a) {
        this.a = a;
    }

    public static Object O0(Mb holder) {
        return holder.a;
    }
}
