/*
 * Loads Chartboost rewarded, banner and no-fill units through AdEventRecorder.load with network id
 * 3, shows the rewarded ad twice, and checks how each CacheError code maps to an AdError2 code.
 * The second show of an ad must fail with code 1. cacheErrorCode calls onAdLoaded directly on a
 * fresh ChartboostAd whose request reports to the recorder, then reads back the error it got, so
 * each mapping is checked on its own.
 */
package com.velvovik.adapters.chartboost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.chartboost.sdk.ads.Banner;
import com.chartboost.sdk.events.CacheError;
import com.chartboost.sdk.events.CacheEvent;
import com.velvovik.adapters.AdEventRecorder;
import com.velvovik.internal.content.banner.BannerAdRequest;
import com.velvovik.internal.content.screen.ScreenAdRequest;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Chartboost ads load through the request pipeline (network id 3), show, and map cache errors.
@RunWith(RobolectricTestRunner.class)
public class ChartboostAdTest {
    private final AdEventRecorder recorder = new AdEventRecorder();

    @Test
    public void rewardedLoadsAndShows() {
        // A request built with 6 yields the rewarded sequence that ends in reward and dismissed.
        recorder.load(new ScreenAdRequest(6, "demo"), 3, "Default");
        ((ChartboostAd) recorder.ad).show(recorder);
        assertEquals(Arrays.asList("loaded", "shown", "impression", "reward", "dismissed"), recorder.events);
        ((ChartboostAd) recorder.ad).show(recorder);
        // Showing an already shown ad fails; the sixth entry is that failure with code 1.
        assertEquals("showFailed 1", recorder.events.get(5));
    }

    @Test
    public void bannerLoadsAndFailsWithoutFill() {
        recorder.load(new BannerAdRequest(0, "demo"), 3, "Banner");
        // For a banner request the ad's ad field holds a Chartboost Banner.
        assertTrue(((ChartboostAd) recorder.ad).ad instanceof Banner);
        recorder.load(new ScreenAdRequest(5, "demo"), 3, "nofill");
        assertEquals(3, recorder.error.code);
    }

    private int cacheErrorCode(CacheError.Code code, Exception exception) {
        ScreenAdRequest request = new ScreenAdRequest(5, "demo");
        request.unitId = "Default";
        request.setCallback(recorder);
        // Given a CacheError, onAdLoaded reports a failure to the request's callback, which
        // overwrites recorder.error.
        new ChartboostAd(request, null).onAdLoaded(new CacheEvent("id"), new CacheError(code, exception));
        return recorder.error.code;
    }

    @Test
    public void cacheErrorsMap() {
        assertEquals(2, cacheErrorCode(CacheError.Code.NETWORK_FAILURE, null));
        assertEquals(2, cacheErrorCode(CacheError.Code.INTERNET_UNAVAILABLE, null));
        assertEquals(3, cacheErrorCode(CacheError.Code.NO_AD_FOUND, null));
        assertEquals(10, cacheErrorCode(CacheError.Code.BANNER_DISABLED, null));
        assertEquals(7, cacheErrorCode(CacheError.Code.SESSION_NOT_STARTED, null));
        // INTERNAL with an exception maps to 0 and takes the exception's message; without one it
        // maps to 2.
        assertEquals(0, cacheErrorCode(CacheError.Code.INTERNAL, new Exception("boom")));
        assertEquals("boom", recorder.error.getMessage());
        assertEquals(2, cacheErrorCode(CacheError.Code.INTERNAL, null));
        assertEquals(0, cacheErrorCode(CacheError.Code.SERVER_ERROR, null));
    }
}
