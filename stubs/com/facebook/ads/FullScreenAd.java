/* Stand-in for the Audience Network SDK class FullScreenAd: an interstitial or rewarded ad for a placement; show() reports it displayed and logs the impression. */
package com.facebook.ads;

import android.content.Context;

public class FullScreenAd implements Ad {
    private final String placementId;
    private ExtraHints extraHints;
    private LoadAdConfig<AdListener> config;
    private boolean loaded;
    private boolean destroyed;

    public FullScreenAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    @Override
    public void setExtraHints(ExtraHints hints) {
        extraHints = hints;
    }

    public LoadAdConfig.Builder<AdListener> buildLoadAdConfig() {
        return new LoadAdConfig.Builder<>();
    }

    public void loadAd(LoadAdConfig<AdListener> config) {
        if (destroyed) return;
        this.config = config;
        loaded = false;
        config.answer(this, placementId, () -> loaded = true, () -> this.config);
    }

    public boolean isAdInvalidated() {
        return destroyed;
    }

    public void show() {
        LoadAdConfig<AdListener> current = config;
        if (!loaded || destroyed || current == null) return;
        AdListener listener = current.getAdListener();
        // Nothing is drawn here, and no dismiss, reward or close callback ever follows, while
        // Audience Network opens a full-screen activity and reports those as the user finishes.
        if (listener instanceof InterstitialAdListener) {
            ((InterstitialAdListener) listener).onInterstitialDisplayed(this);
        }
        if (listener != null) listener.onLoggingImpression(this);
    }

    @Override
    public void destroy() {
        destroyed = true;
        loaded = false;
        config = null;
    }
}
