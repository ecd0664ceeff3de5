// Holds the InMobiNative that the native adapter loads.
package holders;

public final class ConnectionPool {
    public final Object ad;

    public ConnectionPool(Object ad) {
        this.ad = ad;
    }
}
