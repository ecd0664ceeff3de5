/* Stand-in for IronSource SDK internal class Bd: b hands back the value a U0 holds. */
package com.ironsource;

public final class Bd {
    public static Object b(U0 holder) {
        return holder.a;
    }
}
