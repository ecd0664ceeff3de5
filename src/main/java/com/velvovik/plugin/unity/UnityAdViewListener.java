package com.velvovik.plugin.unity;

import adtypes.AdViewListener;
import app.banner.BannerView;

/** A banner listener that knows the view it listens to, as the engine bridge hands events on. */
public abstract class UnityAdViewListener implements AdViewListener {
    public BannerView adView;

    public void setAdView(BannerView adView) {
        this.adView = adView;
    }
}
