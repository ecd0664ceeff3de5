/*
 * Builds a Facebook banner AdView and starts loading it in the constructor, sized from the banner
 * request. The load result is reported once to the request. getAdView returns that same view
 * whether or not loading has finished. Clicks and impressions go to the current mediation
 * listener. destroy runs the base cleanup and then posts further work to the main thread.
 */
package com.velvovik.adapters.facebook;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.velvovik.internal.content.banner.BannerAdRequest;
import com.velvovik.internal.content.nativead.AdRequest;
import com.velvovik.internal.services.Logger;
import com.velvovik.mediation.api.MediationAdListener;
import com.velvovik.mediation.core.BannerRequest;
import com.velvovik.mediation.core.MediationAdBase;
import com.velvovik.mediation.core.MediationBannerAd;
import com.velvovik.mediation.core.MediationLoadResult;
import com.velvovik.sdk.base.MainThread;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import errors.AdError2;
import ads.AdMetadata;
import app.runnable.dispatch.ActionRunnable;

public final class FacebookBannerAdapter extends MediationAdBase
        implements AdListener, MediationBannerAd, MediationLoadResult {

    public final AdView adView;
    /**
     * Request awaiting a load result; the first load or error callback reports to it and clears
     * it.
     */
    public BannerRequest pendingListener;

    public FacebookBannerAdapter(@NonNull BannerRequest request, @NonNull AdSize adSize) {
        super();
        // Stored before loadAd so a callback that arrives right after loading starts finds the
        // request.
        pendingListener = request;
        BannerAdRequest bannerRequest = (BannerAdRequest) request;
        // Other params come from the request, but the height is replaced by the pixel height of
        // the request's size metadata for the provided context.
        ViewGroup.LayoutParams lp = bannerRequest.createAdViewLayoutParams();
        AdMetadata adSizeInfo = bannerRequest.size;
        lp.height = adSizeInfo.getHeightInPixels(Logger.instance.getContext());
        adView = new AdView(Logger.instance.getContext(), ((AdRequest) request).unitId, adSize);
        adView.setLayoutParams(lp);

        FacebookAdUtils.applyWatermark(adView, request);
        adView.loadAd(adView.buildLoadAdConfig()
                .withAdListener(this)
                .withBid(((AdRequest) request).payload)
                .build());
    }

    @Override
    public final void destroy() {
        super.destroy();
        MainThread.post(new ActionRunnable(this, 15));
    }

    @Override
    public final View getAdView(@NonNull BannerRequest request, @NonNull MediationAdListener listener) {
        // No readiness check: the view is returned even if loading has not completed.
        return adView;
    }

    @Override
    public final void onAdClicked(Ad facebookAd) {
        MediationAdListener listener = getAdListener();
        if (listener != null) listener.onAdClicked(this);
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        BannerRequest loadListener = pendingListener;
        // Only a still-pending request is notified, and the field is cleared either way.
        if (loadListener != null) {
            ((BannerAdRequest) loadListener).onLoadedAd(this, null);
        }
        pendingListener = null;
    }

    @Override
    public final void onError(Ad facebookAd, AdError facebookError) {
        BannerRequest loadListener = pendingListener;
        if (loadListener != null) {
            ((AdRequest) loadListener).onFailure(FacebookAdUtils.toLoadError(facebookError));
        }
        pendingListener = null;
    }

    @Override
    public final void onLoggingImpression(Ad facebookAd) {
        MediationAdListener listener = getAdListener();
        if (listener != null) listener.onAdImpression(this);
    }
}
