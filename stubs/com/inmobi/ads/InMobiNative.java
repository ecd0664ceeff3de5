// Stand-in for InMobi SDK class InMobiNative: loads its title, description and call to action from the JSON bid payload; reports clicks.
package com.inmobi.ads;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class InMobiNative {
    private final long placementId;
    private final InMobiAdListener<InMobiNative> listener;
    private JSONObject content;

    public InMobiNative(long placementId, InMobiAdListener<InMobiNative> listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    // Extras and keywords only target the request; nothing here reads them.
    public void setExtras(Map<String, String> extras) {
    }

    public void setKeywords(String keywords) {
    }

    public void load(byte[] payload) {
        if (!InMobiAdListener.canLoad(this, placementId, payload, listener)) {
            return;
        }
        try {
            content = new JSONObject(new String(payload, StandardCharsets.UTF_8));
        } catch (JSONException e) {
            listener.onAdLoadFailed(this, "Invalid ad markup: " + e.getMessage());
            return;
        }
        listener.onAdLoadSucceeded(this);
    }

    public String getAdTitle() {
        return content.optString("title");
    }

    public String getAdDescription() {
        return content.optString("description");
    }

    public String getAdCtaText() {
        return content.optString("cta");
    }

    public void reportAdClick() {
        listener.onAdClicked(this);
    }
}
