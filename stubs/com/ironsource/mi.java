/* Stand-in for IronSource SDK internal class mi: b marks a branch that has nothing to do. */
package com.ironsource;

public final class mi {
    public static void b() {
    }
}
