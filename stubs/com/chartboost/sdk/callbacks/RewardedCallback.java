/* Stand-in for Chartboost SDK RewardedCallback: interstitial callbacks plus the reward. */
package com.chartboost.sdk.callbacks;

import com.chartboost.sdk.events.RewardEvent;

public interface RewardedCallback extends InterstitialCallback {
    void onRewardEarned(RewardEvent event);
}
