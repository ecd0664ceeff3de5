/*
 * Loads DT Exchange rewarded, banner and native units through AdEventRecorder.load with network id
 * 10 and checks the event lists, the values each ad carries and DtExchangeUtils.toAdError. A
 * second show of the same rewarded ad must fail with code 1. The banner's view is fetched with
 * getAdView after the load, and its impression has been reported by the time that call returns.
 */
package com.velvovik.adapters.dtexchange;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;

import com.fyber.inneractive.sdk.external.InneractiveErrorCode;
import com.velvovik.adapters.AdEventRecorder;
import com.velvovik.internal.content.banner.BannerAdRequest;
import com.velvovik.internal.content.screen.ScreenAdRequest;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// DT Exchange ads load through the request pipeline (network id 10) and show; request errors map to AdError2.
@RunWith(RobolectricTestRunner.class)
public class DtExchangeTest {
    private final AdEventRecorder recorder = new AdEventRecorder();

    @Test
    public void rewardedLoadsAndShows() {
        // Set before loading so the ad can get an activity from the recorder when it is shown.
        recorder.activity = Robolectric.buildActivity(Activity.class).setup().get();
        recorder.load(new ScreenAdRequest(6, "demo"), 10, "150942");
        ((DtExchangeFullscreenAd) recorder.ad).show(recorder);
        assertEquals(Arrays.asList("loaded", "shown", "impression", "reward", "dismissed"), recorder.events);
        // The unit id comes back as the ad's creativeId.
        assertEquals("150942", recorder.ad.creativeId);
        ((DtExchangeFullscreenAd) recorder.ad).show(recorder);
        assertEquals("showFailed 1", recorder.events.get(5));
    }

    @Test
    public void bannerLoadsAndBindsItsView() {
        BannerAdRequest request = new BannerAdRequest(0, "demo");
        recorder.load(request, 10, "150943");
        // getAdView returns a container holding one view, and the impression is recorded once it
        // returns.
        ViewGroup view = (ViewGroup) ((InneractiveBannerAdapter) recorder.ad).getAdView(request, recorder);
        assertEquals(1, view.getChildCount());
        assertEquals(Arrays.asList("loaded", "impression"), recorder.events);
    }

    @Test
    public void nativeLoadsOrFailsWithoutFill() {
        recorder.load(new ScreenAdRequest(1, "demo"), 10, "150944");
        // The loaded native ad's title is its unit id, while the "nofill" unit below fails with
        // code 3.
        assertEquals("150944", ((DtExchangeNativeAd) recorder.ad).title);
        recorder.load(new ScreenAdRequest(1, "demo"), 10, "nofill");
        assertEquals(3, recorder.error.code);
    }

    @Test
    public void requestErrorsMap() {
        assertEquals(3, DtExchangeUtils.toAdError(InneractiveErrorCode.NO_FILL).code);
        assertEquals(2, DtExchangeUtils.toAdError(InneractiveErrorCode.CONNECTION_ERROR).code);
        assertEquals(8, DtExchangeUtils.toAdError(InneractiveErrorCode.CONNECTION_TIMEOUT).code);
        assertEquals(7, DtExchangeUtils.toAdError(InneractiveErrorCode.SDK_NOT_INITIALIZED).code);
        assertEquals(10, DtExchangeUtils.toAdError(InneractiveErrorCode.SPOT_DISABLED).code);
        // SERVER_INTERNAL_ERROR keeps its enum constant's name as the message.
        assertEquals("SERVER_INTERNAL_ERROR", DtExchangeUtils.toAdError(InneractiveErrorCode.SERVER_INTERNAL_ERROR).getMessage());
        // A null code is accepted and maps to 0.
        assertEquals(0, DtExchangeUtils.toAdError(null).code);
    }
}
