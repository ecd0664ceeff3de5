/* Stand-in for androidx.activity internal class m_2: holds the pending runnable that a deferred step runs once. */
package androidx.activity;

public final class m_2 {
    public Runnable c;

    public m_2(Runnable c) {
        this.c = c;
    }
}
