/* Stand-in for Fyber SDK InneractiveFullScreenAdRewardedListener: hears the reward of a fullscreen ad. */
package com.fyber.inneractive.sdk.external;

public interface InneractiveFullScreenAdRewardedListener {
    void onAdRewarded(InneractiveAdSpot spot);
}
