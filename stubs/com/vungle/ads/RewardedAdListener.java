/* Stand-in for the Vungle SDK interface RewardedAdListener: a BaseAdListener that is also told when the user earned a reward. */
package com.vungle.ads;

public interface RewardedAdListener extends BaseAdListener {
    void onAdRewarded(BaseAd baseAd);
}
