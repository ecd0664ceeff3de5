// Stand-in for InMobi SDK ad event listener: load result and show events of an ad; also answers a load request.
package com.inmobi.ads;

public interface InMobiAdListener<T> {
    void onAdLoadSucceeded(T ad);

    void onAdLoadFailed(T ad, String message);

    default void onAdDisplayed(T ad) {
    }

    default void onAdImpression(T ad) {
    }

    default void onAdClicked(T ad) {
    }

    default void onRewardsUnlocked(T ad) {
    }

    default void onAdDismissed(T ad) {
    }

    // A load needs a placement id above 0 and a bid payload other than "nofill"; fails on the listener otherwise.
    static <T> boolean canLoad(T ad, long placementId, byte[] payload, InMobiAdListener<T> listener) {
        if (placementId <= 0) {
            listener.onAdLoadFailed(ad, "Invalid placement id " + placementId);
        } else if (payload == null || payload.length == 0 || "nofill".equals(new String(payload))) {
            listener.onAdLoadFailed(ad, "No fill");
        } else {
            return true;
        }
        return false;
    }
}
