/*
 * Adapts a prebuilt Facebook full-screen ad, listening as both an interstitial and a
 * rewarded-video listener, to the mediation full-screen contract. The request passed in is held
 * until the first load or error callback reports to it and clears it. show reports EXPIRED instead
 * of showing an invalidated ad. Otherwise, display, click, impression, close and reward events go
 * to the listener from getAdListener, if any.
 */
package com.velvovik.adapters.facebook;

import com.velvovik.internal.content.nativead.AdRequest;
import com.velvovik.mediation.api.MediationAdListener;
import com.velvovik.mediation.core.FullscreenAdRequest;
import com.velvovik.mediation.core.MediationAdBase;
import com.velvovik.mediation.core.MediationFullscreenAd;
import com.velvovik.mediation.core.MediationLoadResult;
import com.velvovik.sdk.base.MainThread;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.FullScreenAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.RewardedVideoAdListener;
import errors.AdError2;
import app.runnable.dispatch.ActionRunnable;

public final class FacebookFullScreenAdapter extends MediationAdBase implements
        MediationFullscreenAd, MediationLoadResult, InterstitialAdListener, RewardedVideoAdListener {

    public final FullScreenAd fullScreenAd;
    public FullscreenAdRequest pendingLoadListener;

    public FacebookFullScreenAdapter(FullscreenAdRequest request, FullScreenAd fullScreenAd) {
        super();
        this.fullScreenAd = fullScreenAd;
        pendingLoadListener = request;
    }

    @Override
    public final void show(MediationAdListener listener) {
        FullScreenAd fullScreenAd = this.fullScreenAd;
        // The expiry failure goes to the listener passed to show, not to getAdListener.
        if (fullScreenAd.isAdInvalidated()) {
            listener.onShowFailed(this, AdError2.EXPIRED);
        } else {
            fullScreenAd.show();
        }
    }

    @Override
    public final void destroy() {
        super.destroy();
        // After the base cleanup, further work on this adapter is posted to the main thread rather
        // than run on the calling thread.
        MainThread.post(new ActionRunnable(this, 14));
    }

    @Override
    public final void onAdClicked(Ad facebookAd) {
        MediationAdListener listener = getAdListener();
        if (listener != null) listener.onAdClicked(this);
    }

    @Override
    public final void onAdLoaded(Ad facebookAd) {
        // Success reaches the request once; the field is nulled after the call, so repeats are
        // ignored.
        FullscreenAdRequest listener = pendingLoadListener;
        if (listener != null) {
            listener.onSuccess(this);
        }
        pendingLoadListener = null;
    }

    @Override
    public final void onError(Ad ad, AdError facebookError) {
        FullscreenAdRequest listener = pendingLoadListener;

        if (listener != null) {
            ((AdRequest) listener).onFailure(FacebookAdUtils.toLoadError(facebookError));
        }
        pendingLoadListener = null;
    }

    /**
     * Interstitial dismissal and rewarded-video close both map to onAdClosed.
     */
    @Override
    public final void onInterstitialDismissed(Ad facebookAd) {
        MediationAdListener listener = getAdListener();
        if (listener != null) listener.onAdClosed(this);
    }

    @Override
    public final void onInterstitialDisplayed(Ad facebookAd) {
        MediationAdListener listener = getAdListener();
        if (listener != null) listener.onAdShowed(this);
    }

    @Override
    public final void onLoggingImpression(Ad facebookAd) {
        MediationAdListener listener = getAdListener();
        if (listener != null) listener.onAdImpression(this);
    }

    @Override
    public final void onRewardedVideoClosed() {
        MediationAdListener listener = getAdListener();
        if (listener != null) listener.onAdClosed(this);
    }

    /**
     * Completing the video grants the reward; closing is reported separately by
     * onRewardedVideoClosed.
     */
    @Override
    public final void onRewardedVideoCompleted() {
        MediationAdListener listener = getAdListener();
        if (listener != null) listener.onUserEarnedReward(this);
    }
}
