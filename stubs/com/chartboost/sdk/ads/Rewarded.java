/* Stand-in for Chartboost SDK Rewarded: an Interstitial that also reports the reward on show. */
package com.chartboost.sdk.ads;

import com.chartboost.sdk.Mediation;
import com.chartboost.sdk.callbacks.RewardedCallback;

public final class Rewarded extends Interstitial {
    public Rewarded(String location, RewardedCallback callback, Mediation mediation) {
        super(location, callback, mediation);
    }
}
