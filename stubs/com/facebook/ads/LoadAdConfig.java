/* Stand-in for the Audience Network SDK class LoadAdConfig: the listener and bid payload that buildLoadAdConfig()...build() hands to loadAd, and the answer to that load. */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public final class LoadAdConfig<L extends AdListener> {
    private final L adListener;
    private final String bid;

    private LoadAdConfig(L adListener, String bid) {
        this.adListener = adListener;
        this.bid = bid;
    }

    public L getAdListener() {
        return adListener;
    }

    public String getBid() {
        return bid;
    }

    // Answers the load on the main looper, unless the ad was reloaded or destroyed meanwhile: an
    // empty or "nofill" placement gets onError with no fill; any other gets onFill, then onAdLoaded.
    void answer(Ad ad, String placementId, Runnable onFill, java.util.function.Supplier<LoadAdConfig<?>> current) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (current.get() != this) return;
            if (placementId == null || placementId.isEmpty() || placementId.equals("nofill")) {
                if (adListener != null) adListener.onError(ad, new AdError(AdError.NO_FILL_ERROR_CODE, "No fill"));
                return;
            }
            onFill.run();
            if (adListener != null) adListener.onAdLoaded(ad);
        });
    }

    public static final class Builder<L extends AdListener> {
        private L adListener;
        private String bid;

        Builder() {
        }

        public Builder<L> withAdListener(L adListener) {
            this.adListener = adListener;
            return this;
        }

        public Builder<L> withBid(String bid) {
            this.bid = bid;
            return this;
        }

        public LoadAdConfig<L> build() {
            return new LoadAdConfig<>(adListener, bid);
        }
    }
}
