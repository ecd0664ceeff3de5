// Holds the InMobiNative that the native adapter loads.
package holders;

public final class NativeHolder {
    public final Object ad;

    public NativeHolder(Object ad) {
        this.ad = ad;
    }
}
