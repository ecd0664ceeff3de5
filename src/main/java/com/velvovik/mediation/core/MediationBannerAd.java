package com.velvovik.mediation.core;

import android.view.View;

import com.velvovik.mediation.api.MediationAdListener;

/** A banner ad: it hands out the view to attach. */
public interface MediationBannerAd {
    default View getAdView(BannerRequest request, MediationAdListener listener) {
        throw new UnsupportedOperationException();
    }

    default View createView(BannerRequest request, MediationAdListener listener) {
        return getAdView(request, listener);
    }
}
