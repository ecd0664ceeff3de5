/* Stand-in for IronSource SDK internal class B2: holds the value it was built with; R hands it back. */
package com.ironsource;

public final class B2 {
    public final Object a;

    public B2(Object a) {
        this.a = a;
    }

    public static Object R(B2 holder) {
        return holder.a;
    }
}
