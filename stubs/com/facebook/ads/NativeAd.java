/* Stand-in for the Audience Network SDK class NativeAd: a native ad for a placement whose text assets are derived from the placement id once loaded; registering views logs the impression and routes clicks. */
package com.facebook.ads;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class NativeAd extends NativeAdBase {
    public enum AdCreativeType {
        UNKNOWN,
        VIDEO
    }

    private final String placementId;
    private ExtraHints extraHints;
    private NativeAdOptionsViewPosition adOptionsViewPosition = NativeAdOptionsViewPosition.TOP_RIGHT;
    private LoadAdConfig<NativeAdListener> config;
    private boolean loaded;
    private boolean destroyed;
    private boolean impressionLogged;
    private final List<View> registeredViews = new ArrayList<>();

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    @Override
    public void setExtraHints(ExtraHints hints) {
        extraHints = hints;
    }

    public void setPreferredAdOptionsViewPosition(NativeAdOptionsViewPosition position) {
        adOptionsViewPosition = position;
    }

    public LoadAdConfig.Builder<NativeAdListener> buildLoadAdConfig() {
        return new LoadAdConfig.Builder<>();
    }

    public void loadAd(LoadAdConfig<NativeAdListener> config) {
        if (destroyed) return;
        this.config = config;
        loaded = false;
        impressionLogged = false;
        config.answer(this, placementId, () -> loaded = true, () -> this.config);
    }

    public boolean isAdInvalidated() {
        return destroyed;
    }

    public String getAdHeadline() {
        // The text assets are built from the placement id here, while Audience Network returns the
        // advertiser's own text from its server.
        return loaded ? "Ad " + placementId : null;
    }

    public String getAdvertiserName() {
        return loaded ? placementId : null;
    }

    public String getAdUntrimmedBodyText() {
        return loaded ? "Ad body for " + placementId : null;
    }

    public String getAdCallToAction() {
        return loaded ? "Open" : null;
    }

    // No images are served without a network.
    public Image getAdCoverImage() {
        return null;
    }

    public Image getAdIcon() {
        return null;
    }

    public Drawable getPreloadedIconViewDrawable() {
        return null;
    }

    public float getAspectRatio() {
        return 0f;
    }

    public AdCreativeType getAdCreativeType() {
        return AdCreativeType.UNKNOWN;
    }

    /**
     * The impression is logged as soon as views are registered, and the media and icon views stay
     * empty, while Audience Network fills them and logs the impression only once the ad is seen on
     * screen.
     */
    public void registerViewForInteraction(View view, MediaView mediaView, View iconView, List<View> clickableViews) {
        unregisterView();
        LoadAdConfig<NativeAdListener> current = config;
        if (!loaded || current == null) return;
        NativeAdListener listener = current.getAdListener();
        for (View clickable : clickableViews) {
            if (clickable == null) continue;
            clickable.setOnClickListener(v -> {
                if (listener != null) listener.onAdClicked(this);
            });
            registeredViews.add(clickable);
        }
        if (!impressionLogged && listener != null) {
            impressionLogged = true;
            listener.onLoggingImpression(this);
        }
    }

    public void unregisterView() {
        for (View view : registeredViews) view.setOnClickListener(null);
        registeredViews.clear();
    }

    @Override
    public void destroy() {
        unregisterView();
        destroyed = true;
        loaded = false;
        config = null;
    }
}
