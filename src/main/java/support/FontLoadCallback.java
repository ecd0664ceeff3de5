/* Receives the metadata built from a loaded font, or the error that stopped the load. */
package support;

import loading.AdapterQueue;

public interface FontLoadCallback {
    void onLoaded(AdapterQueue repo);

    void onFailed(Throwable error);
}
