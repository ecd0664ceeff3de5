package com.velvovik.internal.content.screen;

import android.content.Context;

import com.velvovik.internal.content.BaseAdView2;
import com.velvovik.mediation.api.AdCallbackListener;
import com.velvovik.mediation.core.MediationAd;

import errors.AdError2;

/**
 * The screen content beside the banner: an interstitial, rewarded, native or app open ad (source
 * type 5, 6, 1 or 3) of an ad unit id. It loads through the waterfall and hands the loaded ad or
 * the error to its listener; the app then shows a fullscreen ad through Showable.show, or renders
 * a native ad with NativeAdView.setNativeAd.
 */
public final class ScreenAdView extends BaseAdView2 {
    public final AdCallbackListener listener;

    public ScreenAdView(Context context, int sourceType, String adUnitId, AdCallbackListener listener) {
        super(context, new ScreenAdRequest(sourceType, adUnitId));
        this.listener = listener;
    }

    @Override
    public void onAdLoaded(MediationAd ad) {
        listener.onAdLoaded(request, ad);
    }

    @Override
    public void onLoadError(AdError2 error) {
        super.onLoadError(error);
        listener.onLoadFailed(request, error);
    }
}
