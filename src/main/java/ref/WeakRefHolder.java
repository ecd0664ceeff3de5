package ref;

/** Holds one value, in practice a WeakReference, that callers read and swap. */
public final class WeakRefHolder {
    public volatile Object value;
    public final int flags;

    public WeakRefHolder(Object value, int flags) {
        this.value = value;
        this.flags = flags;
    }
}
