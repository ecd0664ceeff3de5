// Stand-in for InMobi SDK class InMobiBanner: a banner view that loads from its placement id and bid payload and reports clicks.
package com.inmobi.ads;

import android.content.Context;
import android.view.View;

import java.util.Map;

public final class InMobiBanner extends View {
    private final long placementId;
    private final InMobiAdListener<InMobiBanner> listener;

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
            listener.onAdLoadSucceeded(this);
        }
    }

    @Override
    public boolean performClick() {
        super.performClick();
        listener.onAdClicked(this);
        return true;
    }
}
