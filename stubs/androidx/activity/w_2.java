/* Stand-in for androidx.activity internal class w_2: a holder of the value it was built with. */
package androidx.activity;

public final class w_2 {
    public final Object a;

    public w_2(Object a) {
        this.a = a;
    }
}
