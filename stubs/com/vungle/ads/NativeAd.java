/* Stand-in for the Vungle SDK class NativeAd: a native ad whose assets the app renders itself. Offline there is no creative, so every text asset and the icon URL are empty, there is no rating, video or call to action, and the media aspect ratio is 0 (unknown). Registering views reports start and impression once and makes the clickable views report clicks; unregisterView() undoes the click handling. */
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
        return "";
    }

    public String getAdBodyText() {
        return "";
    }

    public boolean hasCallToAction() {
        return false;
    }

    public String getAdCallToActionText() {
        return "";
    }

    public Double getAdStarRating() {
        return null;
    }

    public String getAdSponsoredText() {
        return "";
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
