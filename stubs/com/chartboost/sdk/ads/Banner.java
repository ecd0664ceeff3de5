/* Stand-in for Chartboost SDK Banner: a view that caches by location; show reports shown and impression. */
package com.chartboost.sdk.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.chartboost.sdk.Mediation;
import com.chartboost.sdk.callbacks.BannerCallback;

public final class Banner extends FrameLayout implements Ad {
    public enum BannerSize { STANDARD, MEDIUM, LEADERBOARD }

    private final String location;
    private final BannerCallback callback;
    private boolean cached;

    /**
     * The size and mediation arguments are ignored here; in the Chartboost SDK the size sets the
     * banner's dimensions.
     */
    public Banner(Context context, String location, BannerSize size, BannerCallback callback, Mediation mediation) {
        super(context);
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
        Caching.show(cached, location, callback);
    }

    @Override
    public void clearCache() {
        cached = false;
    }
}
