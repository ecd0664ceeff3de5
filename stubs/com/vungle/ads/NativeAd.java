/* Stand-in for the Vungle SDK class NativeAd: a native ad whose assets the app renders itself. Once loaded, the text assets are derived from the placement id (title, body, call to action and sponsored text) and there is a call to action; before a load they are empty and there is none. Offline there is no creative, so the icon URL is empty, there is no rating or video, and the media aspect ratio is 0 (unknown). Registering views reports start and impression once and makes the clickable views report clicks; unregisterView() undoes the click handling. */
package com.vungle.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.vungle.ads.internal.ui.view.MediaView;

import java.util.ArrayList;
import java.util.List;

public final class NativeAd extends BaseAd {
    private final List<View> clickableViews = new ArrayList<>();
    private boolean started;

    // Not called by the adapters shown, which receive a NativeAd; public so that one can be created.
    public NativeAd(Context context, String placementId) {
        super(context, placementId);
    }

    public String getAdTitle() {
        return loaded ? "Ad " + placementId : "";
    }

    public String getAdBodyText() {
        return loaded ? "Ad body for " + placementId : "";
    }

    public boolean hasCallToAction() {
        return loaded;
    }

    public String getAdCallToActionText() {
        return loaded ? "Open" : "";
    }

    public Double getAdStarRating() {
        return null;
    }

    public String getAdSponsoredText() {
        return loaded ? placementId : "";
    }

    public String getAppIcon() {
        return "";
    }

    public float getMediaAspectRatio() {
        return 0f;
    }

    public boolean hasVideoContent() {
        return false;
    }

    public void registerViewForInteraction(FrameLayout rootView, MediaView mediaView, View iconView, List<View> clickableViews) {
        if (!loaded) {
            VungleError error = new VungleError(VungleError.AD_NOT_READY, "Ad is not loaded");
            mainHandler.post(() -> notifyListener(l -> l.onAdFailedToPlay(this, error)));
            return;
        }
        unregisterView();
        for (View view : clickableViews) {
            view.setOnClickListener(v -> performCTA());
            this.clickableViews.add(view);
        }
        if (!started) {
            started = true;
            mainHandler.post(() -> {
                notifyListener(l -> l.onAdStart(this));
                notifyListener(l -> l.onAdImpression(this));
            });
        }
    }

    public void unregisterView() {
        for (View view : clickableViews) {
            view.setOnClickListener(null);
        }
        clickableViews.clear();
    }

    public void performCTA() {
        notifyListener(l -> l.onAdClicked(this));
    }
}
