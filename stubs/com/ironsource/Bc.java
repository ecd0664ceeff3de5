/* Stand-in for IronSource SDK internal class Bc: holds the value it was built with; c hands it back. */
package com.ironsource;

public final class Bc {
    public final Object a;

    public Bc(Object a) {
        this.a = a;
    }

    public static Object c(Bc holder) {
        return holder.a;
    }
}
