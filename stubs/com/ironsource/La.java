/* Stand-in for IronSource SDK internal class La: holds the value it was built with; b hands it back. */
package com.ironsource;

public final class La {
    public final Object a;

    public La(Object a) {
        this.a = a;
    }

    public static Object b(La holder) {
        return holder.a;
    }
}
