/* Stand-in for IronSource SDK internal class U0: holds the value it was built with. */
package com.ironsource;

public final class U0 {
    public final Object a;

    public U0(Object a) {
        this.a = a;
    }
}
