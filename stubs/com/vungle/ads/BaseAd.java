/* Stand-in for the Vungle SDK class BaseAd: an ad for one placement. load() keeps the bid payload and, on the main thread, reports a load or an error to the listener; there is no network, so an empty placement id fails as invalid, the placement id "nofill" fails with NO_FILL and any other id loads with a generated creative id. */
package com.vungle.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;
import java.util.function.Consumer;

public class BaseAd {
    final Context context;
    final String placementId;
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    BaseAdListener adListener;
    /** The bid payload of the last load() call, or null for a waterfall load. */
    String bidPayload;
    String creativeId;
    boolean loaded;

    BaseAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(BaseAdListener listener) {
        this.adListener = listener;
    }

    /** Null until the ad has loaded. */
    public String getCreativeId() {
        return creativeId;
    }

    public void load(String bidPayload) {
        this.bidPayload = bidPayload;
        mainHandler.post(() -> {
            if (placementId == null || placementId.isEmpty()) {
                VungleError error = new VungleError(VungleError.INVALID_PLACEMENT, "Placement id is empty");
                notifyListener(l -> l.onAdFailedToLoad(this, error));
            } else if (placementId.equals("nofill")) {
                VungleError error = new VungleError(VungleError.NO_FILL, "No ad available for placement " + placementId);
                notifyListener(l -> l.onAdFailedToLoad(this, error));
            } else {
                creativeId = placementId + "-" + UUID.randomUUID();
                loaded = true;
                notifyListener(l -> l.onAdLoaded(this));
                onLoaded();
            }
        });
    }

    /** Called on the main thread after a successful load has been reported. */
    void onLoaded() {
    }

    /** Passes an event to the current listener, if there is one. */
    void notifyListener(Consumer<BaseAdListener> event) {
        BaseAdListener listener = adListener;
        if (listener != null) {
            event.accept(listener);
        }
    }
}
