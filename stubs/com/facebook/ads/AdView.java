/* Stand-in for the Audience Network SDK class AdView: a banner view for a placement and size; once loaded it logs an impression when attached and reports clicks. */
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class AdView extends LinearLayout implements Ad {
    private final String placementId;
    private final AdSize adSize;
    private ExtraHints extraHints;
    private LoadAdConfig<AdListener> config;
    private boolean loaded;
    private boolean impressionLogged;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
        if (adSize != null) {
            setMinimumHeight(Math.round(adSize.getHeight() * context.getResources().getDisplayMetrics().density));
        }
        setOnClickListener(v -> {
            LoadAdConfig<AdListener> current = config;
            if (loaded && current != null && current.getAdListener() != null) {
                current.getAdListener().onAdClicked(this);
            }
        });
    }

    @Override
    public void setExtraHints(ExtraHints hints) {
        extraHints = hints;
    }

    public LoadAdConfig.Builder<AdListener> buildLoadAdConfig() {
        return new LoadAdConfig.Builder<>();
    }

    public void loadAd(LoadAdConfig<AdListener> config) {
        this.config = config;
        loaded = false;
        impressionLogged = false;
        // The bid and hints never reach a server here, and the placement id alone decides between
        // fill and no fill, while Audience Network requests the ad over the network.
        config.answer(this, placementId, () -> {
            loaded = true;
            if (isAttachedToWindow()) logImpression();
        }, () -> this.config);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded) logImpression();
    }

    private void logImpression() {
        LoadAdConfig<AdListener> current = config;
        if (impressionLogged || current == null || current.getAdListener() == null) return;
        impressionLogged = true;
        current.getAdListener().onLoggingImpression(this);
    }

    @Override
    public void destroy() {
        config = null;
        loaded = false;
        removeAllViews();
    }
}
