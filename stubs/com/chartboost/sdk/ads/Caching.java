/* Stand-in helper for Chartboost SDK ads: caches on the main looper (empty or "nofill" location or bid finds no ad); shows. */
package com.chartboost.sdk.ads;

import android.os.Handler;
import android.os.Looper;

import com.chartboost.sdk.callbacks.AdCallback;
import com.chartboost.sdk.events.CacheError;
import com.chartboost.sdk.events.CacheEvent;
import com.chartboost.sdk.events.ImpressionEvent;
import com.chartboost.sdk.events.ShowError;
import com.chartboost.sdk.events.ShowEvent;

final class Caching {
    static void cache(String location, String bid, AdCallback callback, Runnable onCached) {
        new Handler(Looper.getMainLooper()).post(() -> {
            boolean fill = location != null && !location.isEmpty() && !location.contains("nofill")
                    && (bid == null || !bid.contains("nofill"));
            if (fill) onCached.run();
            callback.onAdLoaded(new CacheEvent(location), fill ? null : new CacheError(CacheError.Code.NO_AD_FOUND, null));
        });
    }

    /** Reports the show and its impression, or NO_CACHED_AD; true when shown. */
    static boolean show(boolean cached, String location, AdCallback callback) {
        ShowEvent event = new ShowEvent();
        callback.onAdRequestedToShow(event);
        if (!cached) {
            callback.onAdShown(event, new ShowError(ShowError.Code.NO_CACHED_AD, null));
            return false;
        }
        callback.onAdShown(event, null);
        callback.onImpressionRecorded(new ImpressionEvent(location));
        return true;
    }
}
