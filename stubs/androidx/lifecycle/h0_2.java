/* Stand-in for androidx.lifecycle internal class h0_2: a process lifecycle tracker (b started count, c resumed count, d pause sent, e stop sent) and its registry g. */
package androidx.lifecycle;

public final class h0_2 {
    public int b;
    public int c;
    public boolean d;
    public boolean e;
    public final w_2 g = new w_2();
}
