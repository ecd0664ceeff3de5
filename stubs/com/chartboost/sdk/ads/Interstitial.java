/* Stand-in for Chartboost SDK Interstitial: caches by location; show reports shown, impression and dismiss once. */
package com.chartboost.sdk.ads;

import com.chartboost.sdk.Mediation;
import com.chartboost.sdk.callbacks.InterstitialCallback;
import com.chartboost.sdk.callbacks.RewardedCallback;
import com.chartboost.sdk.events.DismissEvent;
import com.chartboost.sdk.events.RewardEvent;

public class Interstitial implements Ad {
    private final String location;
    private final InterstitialCallback callback;
    private boolean cached;

    public Interstitial(String location, InterstitialCallback callback, Mediation mediation) {
        this.location = location;
        this.callback = callback;
    }

    @Override
    public void cache() {
        cache(null);
    }

    @Override
    public void cache(String bidResponse) {
        Caching.cache(location, bidResponse, callback, () -> cached = true);
    }

    @Override
    public void show() {
        if (!Caching.show(cached, location, callback)) return;
        cached = false;
        // Reward and dismiss are reported at once here, while in Chartboost they follow the user
        // watching and then closing the ad.
        if (this instanceof Rewarded) ((RewardedCallback) callback).onRewardEarned(new RewardEvent());
        callback.onAdDismiss(new DismissEvent());
    }

    @Override
    public void clearCache() {
        cached = false;
    }
}
