// Stand-in for Google Mobile Ads SDK class MediationRewardedAdCallback: ad events plus video completion and reward.
package com.google.android.gms.ads.mediation;

public interface MediationRewardedAdCallback extends MediationAdCallback {
    void onVideoComplete();

    void onUserEarnedReward();
}
