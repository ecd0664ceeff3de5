package com.velvovik.plugin.unity;

import adtypes.AdListener2;
import app.banner.BannerView;

/** A banner listener that knows the view it listens to, as the engine bridge hands events on. */
public abstract class UnityAdViewListener implements AdListener2 {
    public BannerView adView;

    public void setAdView(BannerView adView) {
        this.adView = adView;
    }
}
