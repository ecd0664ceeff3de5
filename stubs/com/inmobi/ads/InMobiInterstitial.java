// Stand-in for InMobi SDK class InMobiInterstitial: loads from its placement id and bid payload; show plays it through to dismissal.
package com.inmobi.ads;

import java.util.Map;

public final class InMobiInterstitial {
    private final long placementId;
    private final InMobiAdListener<InMobiInterstitial> listener;

    public InMobiInterstitial(long placementId, InMobiAdListener<InMobiInterstitial> listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    // Extras and keywords only target the request; nothing here reads them.
    public void setExtras(Map<String, String> extras) {
    }

    public void setKeywords(String keywords) {
    }

    public void load(byte[] payload) {
        if (InMobiAdListener.canLoad(this, placementId, payload, listener)) {
            listener.onAdLoadSucceeded(this);
        }
    }

    // Watched to the end, so the reward (if the placement has one) unlocks before dismissal.
    public void show() {
        listener.onAdDisplayed(this);
        listener.onAdImpression(this);
        listener.onRewardsUnlocked(this);
        listener.onAdDismissed(this);
    }
}
