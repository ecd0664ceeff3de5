package com.velvovik.mediation.api;

import android.app.Activity;

import com.velvovik.mediation.core.MediationAd;

import errors.AdError2;

/** Receives what a loaded ad does. Each event has one name; the other names call it. */
public interface MediationAdListener {
    void onAdShown(MediationAd ad);

    void onAdDismissed(MediationAd ad);

    void onAdFailedToShow(MediationAd ad, AdError2 error);

    void onAdClicked(MediationAd ad);

    void onAdImpression(MediationAd ad);

    default void onUserEarnedReward(MediationAd ad) {
    }

    default void onAdExpired(MediationAd ad) {
    }

    default void onBidExpired(MediationAd ad) {
        onAdExpired(ad);
    }

    default void onAdRendered(MediationAd ad) {
    }

    /** The activity to show a fullscreen ad in, when the listener has one. */
    default Activity getActivity(MediationAd ad) {
        return null;
    }

    default void onAdShowed(MediationAd ad) {
        onAdShown(ad);
    }

    default void onAdClosed(MediationAd ad) {
        onAdDismissed(ad);
    }

    default void onShowFailed(MediationAd ad, AdError2 error) {
        onAdFailedToShow(ad, error);
    }

    default void onAdShowFailed(MediationAd ad, AdError2 error) {
        onAdFailedToShow(ad, error);
    }
}
