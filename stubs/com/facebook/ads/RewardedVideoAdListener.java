/* Stand-in for the Audience Network SDK class RewardedVideoAdListener: adds the rewarded video completed and closed callbacks. */
package com.facebook.ads;

public interface RewardedVideoAdListener extends AdListener {
    void onRewardedVideoCompleted();

    void onRewardedVideoClosed();
}
