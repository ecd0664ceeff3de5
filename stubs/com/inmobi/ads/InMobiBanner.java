// Stand-in for InMobi SDK class InMobiBanner: a banner view that loads from its placement id and bid payload and reports impressions and clicks.
package com.inmobi.ads;

import android.content.Context;
import android.view.View;

import java.util.Map;

public final class InMobiBanner extends View {
    private final long placementId;
    private final InMobiAdListener<InMobiBanner> listener;
    private boolean loaded;

    public InMobiBanner(Context context, long placementId, InMobiAdListener<InMobiBanner> listener) {
        super(context);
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
            loaded = true;
            listener.onAdLoadSucceeded(this);
        }
    }

    // A loaded banner counts its impression once it is on screen.
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded) {
            listener.onAdImpression(this);
        }
    }

    @Override
    public boolean performClick() {
        super.performClick();
        listener.onAdClicked(this);
        return true;
    }
}
