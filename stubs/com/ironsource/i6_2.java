/* Stand-in for IronSource SDK internal class i6_2: holds the value it was built with; O hands it back. */
package com.ironsource;

public final class i6_2 {
    public final Object a;

    public i6_2(Object a) {
        this.a = a;
    }

    public static Object O(i6_2 holder) {
        return holder.a;
    }
}
