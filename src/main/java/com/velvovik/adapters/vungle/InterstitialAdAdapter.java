/*
 * Wraps a Vungle fullscreen ad as a mediation adapter. Construction registers the adapter as the
 * ad's listener and starts loading with the request's payload, and the SDK's callbacks then go to
 * one of two receivers. Load results go to the stored LoadCallback, which is cleared after the
 * first success or failure, so a second report is dropped. Playback events (start, impression,
 * click, reward, end, play failure) go to whatever MediationAdListener the base adapter returns at
 * that moment. show() plays the ad on an activity the listener supplies, and
 * destroy() detaches the SDK listener.
 */
package com.velvovik.adapters.vungle;

import android.app.Activity;

import com.velvovik.internal.content.nativead.AdRequest;
import com.velvovik.internal.services.Logger;
import com.velvovik.mediation.api.MediationAdListener;
import com.velvovik.mediation.core.LoadCallback;
import com.velvovik.mediation.core.MediationAdapter;
import com.velvovik.mediation.core.MediationLoadResult;
import com.velvovik.mediation.core.Showable;
import com.vungle.ads.BaseAd;
import com.vungle.ads.BaseFullscreenAd;
import com.vungle.ads.InterstitialAd;
import com.vungle.ads.RewardedAdListener;
import com.vungle.ads.VungleError;

import util.Conversions;

public final class InterstitialAdAdapter extends MediationAdapter implements RewardedAdListener, Showable, MediationLoadResult {
    /**
     * Fixed for the adapter's lifetime. The two-argument constructor accepts any BaseFullscreenAd,
     * and the class also implements RewardedAdListener, so a rewarded ad's onAdRewarded is
     * forwarded as well.
     */
    public final BaseFullscreenAd interstitialAd;
    /**
     * Non-null only until the first load result; onAdLoaded and onAdFailedToLoad both set it to
     * null.
     */
    public LoadCallback loadCallback;

    public InterstitialAdAdapter(LoadCallback loadCallback) {
        // The callback is cast to AdRequest to read the unit id, so a LoadCallback of any other
        // type throws ClassCastException here.
        this(new InterstitialAd(Logger.instance.getContext(), ((AdRequest) loadCallback).unitId, null, 4, null), loadCallback);
    }

    public InterstitialAdAdapter(BaseFullscreenAd interstitialAd, LoadCallback loadCallback) {
        super();
        loadCallback.getClass();
        this.interstitialAd = interstitialAd;
        this.loadCallback = loadCallback;
        // The listener is set before load() is called, so a load result reported by the SDK always
        // finds this adapter listening.
        interstitialAd.setAdListener(this);
        interstitialAd.load(((AdRequest) loadCallback).payload);
    }

    @Override // com.velvovik.mediation.core.Showable
    public void show(MediationAdListener contentCallback) {
        // The listener supplies the activity; without one the ad reports a play failure instead
        // of playing.
        Activity activity = contentCallback.getActivity(this);
        this.interstitialAd.play(activity);
    }

    @Override // com.velvovik.mediation.core.MediationAdapter
    public void destroy() {
        super.destroy();
        // After this, SDK callbacks no longer reach this adapter, so no events are forwarded after
        // destroy.
        this.interstitialAd.setAdListener(null);
    }

    @Override // com.vungle.ads.BaseAdListener
    public void onAdClicked(BaseAd baseAd) {
        baseAd.getClass();
        MediationAdListener contentCallback = getAdListener();
        if (contentCallback != null) {
            contentCallback.onAdClicked(this);
        }
    }

    @Override // com.vungle.ads.BaseAdListener
    public void onAdEnd(BaseAd baseAd) {
        baseAd.getClass();
        MediationAdListener contentCallback = getAdListener();
        if (contentCallback != null) {
            // The SDK's end-of-ad event is reported to the mediation layer as a close.
            contentCallback.onAdClosed(this);
        }
    }

    @Override // com.vungle.ads.BaseAdListener
    public void onAdFailedToLoad(BaseAd baseAd, VungleError vungleError) {
        baseAd.getClass();
        vungleError.getClass();
        LoadCallback loadCallback = this.loadCallback;
        if (loadCallback != null) {
            ((AdRequest) loadCallback).onFailure(Conversions.toAdError(vungleError));
        }
        // This is cleared even when it was already null, so a load success arriving after a
        // failure only updates creativeId and reports nothing.
        this.loadCallback = null;
    }

    @Override // com.vungle.ads.BaseAdListener
    public void onAdFailedToPlay(BaseAd baseAd, VungleError vungleError) {
        baseAd.getClass();
        vungleError.getClass();
        MediationAdListener contentCallback = getAdListener();
        if (contentCallback != null) {
            contentCallback.onAdFailedToShow(this, Conversions.toAdError(vungleError));
        }
    }

    @Override // com.vungle.ads.BaseAdListener
    public void onAdImpression(BaseAd baseAd) {
        baseAd.getClass();
        MediationAdListener contentCallback = getAdListener();
        if (contentCallback != null) {
            contentCallback.onAdImpression(this);
        }
    }

    @Override // com.vungle.ads.BaseAdListener
    public void onAdLeftApplication(BaseAd baseAd) {
        baseAd.getClass();
    }

    @Override // com.vungle.ads.BaseAdListener
    public void onAdLoaded(BaseAd baseAd) {
        baseAd.getClass();
        // creativeId is stored before the null check, so it is updated even if the load callback
        // has already been consumed.
        this.creativeId = baseAd.getCreativeId();
        LoadCallback loadCallback = this.loadCallback;
        if (loadCallback != null) {
            loadCallback.onSuccess(this);
        }
        this.loadCallback = null;
    }

    @Override // com.vungle.ads.RewardedAdListener
    public void onAdRewarded(BaseAd baseAd) {
        baseAd.getClass();
        MediationAdListener contentCallback = getAdListener();
        if (contentCallback != null) {
            contentCallback.onUserEarnedReward(this);
        }
    }

    @Override // com.vungle.ads.BaseAdListener
    public void onAdStart(BaseAd baseAd) {
        baseAd.getClass();
        MediationAdListener contentCallback = getAdListener();
        if (contentCallback != null) {
            // The SDK's start event is reported as the ad being shown.
            contentCallback.onAdShown(this);
        }
    }
}
