/*
 * Loads a banner, an interstitial, a native ad and a no-fill unit one after another through one
 * AdEventRecorder whose events list is never cleared, so each check reads the whole history so
 * far; a second test feeds SDK error codes to FacebookAdUtils.toLoadError.
 */
package com.velvovik.adapters.facebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;

import com.facebook.ads.AdError;
import com.velvovik.adapters.AdEventRecorder;
import com.velvovik.internal.content.banner.BannerAdRequest;
import com.velvovik.internal.content.screen.ScreenAdRequest;

import java.util.Arrays;

import errors.AdError2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Audience Network ads load through the request pipeline (network id 9) and show; its error codes map to AdError2.
@RunWith(RobolectricTestRunner.class)
public class FacebookTest {
    private final AdEventRecorder recorder = new AdEventRecorder();

    @Test
    public void bannerFullscreenAndNativeLoad() {
        BannerAdRequest banner = new BannerAdRequest(0, "demo");
        recorder.load(banner, 9, "banner");
        // getAdView is expected to hand back the very view the adapter keeps in its adView field,
        // not a new one.
        View view = ((FacebookBannerAdapter) recorder.ad).getAdView(banner, recorder);
        assertSame(((FacebookBannerAdapter) recorder.ad).adView, view);

        recorder.load(new ScreenAdRequest(5, "demo"), 9, "inter");
        ((FacebookFullScreenAdapter) recorder.ad).show(recorder);
        // The first "loaded" is still the banner's from above; the interstitial adds "loaded",
        // then show adds "shown" and "impression".
        assertEquals(Arrays.asList("loaded", "loaded", "shown", "impression"), recorder.events);

        recorder.load(new ScreenAdRequest(1, "demo"), 9, "native");
        // Indices 0 to 3 are taken by the events checked above, so index 4 is the native load's
        // event.
        assertEquals("loaded", recorder.events.get(4));
        recorder.load(new ScreenAdRequest(1, "demo"), 9, "nofill");
        // The unit id "nofill" is expected to fail and leave NO_FILL as the recorder's error.
        assertSame(AdError2.NO_FILL, recorder.error);
    }

    @Test
    public void loadErrorsMap() {
        assertSame(AdError2.NO_CONNECTION, FacebookAdUtils.toLoadError(new AdError(AdError.NETWORK_ERROR_CODE, "offline")));
        assertSame(AdError2.NO_FILL, FacebookAdUtils.toLoadError(new AdError(AdError.NO_FILL_ERROR_CODE, "none")));
        assertSame(AdError2.REQUEST_LIMITED, FacebookAdUtils.toLoadError(new AdError(7001, "limit")));
        AdError2 config = FacebookAdUtils.toLoadError(new AdError(7003, "bad placement"));
        // For 7003 the error carries code 10 and keeps the SDK's message text.
        assertEquals(10, config.code);
        assertEquals("bad placement", config.getMessage());
        assertEquals(0, FacebookAdUtils.toLoadError(new AdError(2001, "internal")).code);
    }
}
