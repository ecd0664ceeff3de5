/*
 * Listens to a Vungle NativeAd only while it loads. On success it wraps the loaded ad in a
 * NativeAdAdapter, moves the SDK listener to that adapter and hands it to the request. On failure
 * it converts the VungleError and reports it to the request. The caller must set both fields
 * before loading, and both are cleared after the first result, so any later callback does nothing.
 */
package com.velvovik.adapters.vungle;

import com.velvovik.internal.content.nativead.AdRequest;
import com.velvovik.mediation.core.AdRequestable;
import com.velvovik.mediation.core.MediationLoadResult;
import com.vungle.ads.BaseAd;
import com.vungle.ads.BaseAdListener;
import com.vungle.ads.NativeAd;
import com.vungle.ads.VungleError;

import util.Conversions;

public final class NativeAdLoadListener implements MediationLoadResult, BaseAdListener {

    /**
     * Set by the caller before loading and cast to AdRequest when a result is reported.
     */
    public AdRequestable adRequest;

    public NativeAd nativeAd;

    @Override // com.vungle.ads.BaseAdListener
    public void onAdClicked(BaseAd baseAd) {
        baseAd.getClass();
    }

    @Override // com.vungle.ads.BaseAdListener
    public void onAdEnd(BaseAd baseAd) {
        baseAd.getClass();
    }

    @Override // com.vungle.ads.BaseAdListener
    public void onAdFailedToLoad(BaseAd baseAd, VungleError vungleError) {
        baseAd.getClass();
        vungleError.getClass();
        AdRequestable adRequestable = this.adRequest;
        if (adRequestable != null) {
            ((AdRequest) adRequestable).onFailure(Conversions.toAdError(vungleError));
        }
        this.adRequest = null;
        this.nativeAd = null;
    }

    @Override // com.vungle.ads.BaseAdListener
    public void onAdFailedToPlay(BaseAd baseAd, VungleError vungleError) {
        baseAd.getClass();
        vungleError.getClass();
    }

    @Override // com.vungle.ads.BaseAdListener
    public void onAdImpression(BaseAd baseAd) {
        baseAd.getClass();
    }

    @Override // com.vungle.ads.BaseAdListener
    public void onAdLeftApplication(BaseAd baseAd) {
        baseAd.getClass();
    }

    @Override // com.vungle.ads.BaseAdListener
    public void onAdLoaded(BaseAd baseAd) {
        baseAd.getClass();
        AdRequestable adRequestable = this.adRequest;
        // If either field is null the callback returns without clearing anything; a missing
        // nativeAd leaves adRequest in place.
        if (adRequestable == null) {
            return;
        }
        NativeAd loadedAd = this.nativeAd;
        if (loadedAd == null) {
            return;
        }
        // Both fields are cleared before the adapter is built, so a repeated onAdLoaded is
        // ignored.
        this.adRequest = null;
        this.nativeAd = null;
        NativeAdAdapter mediationAd = new NativeAdAdapter(loadedAd);
        mediationAd.creativeId = loadedAd.getCreativeId();
        // After this swap the adapter receives the ad's later clicks, impressions and failures,
        // and this listener receives none.
        loadedAd.setAdListener(mediationAd);
        ((AdRequest) adRequestable).onLoadedAd(mediationAd, null);
    }

    @Override // com.vungle.ads.BaseAdListener
    public void onAdStart(BaseAd baseAd) {
        baseAd.getClass();
    }
}
