package com.velvovik.adapters.dtexchange;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.fyber.inneractive.sdk.external.InneractiveErrorCode;
import com.velvovik.adapters.AdEventRecorder;
import com.velvovik.internal.content.banner.BannerAdRequest;
import com.velvovik.internal.content.nativead.AdRequest;
import com.velvovik.internal.content.screen.ScreenAdRequest;
import com.velvovik.internal.services.Logger;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// DT Exchange ads load through the request pipeline (network id 10) and show; request errors map to AdError2.
@RunWith(RobolectricTestRunner.class)
public class DtExchangeTest {
    private final AdEventRecorder recorder = new AdEventRecorder();

    private void load(AdRequest request, String spotId) {
        request.setAdapterType(10);
        request.unitId = spotId;
        request.setCallback(recorder);
        request.performLoad();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rewardedLoadsAndShows() {
        recorder.activity = Robolectric.buildActivity(Activity.class).setup().get();
        load(new ScreenAdRequest(6, "demo"), "150942");
        ((DtExchangeFullscreenAd) recorder.ad).show(recorder);
        assertEquals(Arrays.asList("loaded", "shown", "impression", "reward", "dismissed"), recorder.events);
        assertEquals("150942", recorder.ad.creativeId);
        ((DtExchangeFullscreenAd) recorder.ad).show(recorder);
        assertEquals("showFailed 1", recorder.events.get(5));
    }

    @Test
    public void bannerLoadsAndBindsItsView() {
        Logger.instance.setContext(RuntimeEnvironment.getApplication());
        BannerAdRequest request = new BannerAdRequest(0, "demo");
        load(request, "150943");
        ViewGroup view = (ViewGroup) ((InneractiveBannerAdapter) recorder.ad).getAdView(request, recorder);
        assertEquals(1, view.getChildCount());
        assertEquals(Arrays.asList("loaded", "impression"), recorder.events);
    }

    @Test
    public void nativeLoadsOrFailsWithoutFill() {
        load(new ScreenAdRequest(1, "demo"), "150944");
        assertEquals("150944", ((DtExchangeNativeAd) recorder.ad).title);
        load(new ScreenAdRequest(1, "demo"), "nofill");
        assertEquals(3, recorder.error.code);
    }

    @Test
    public void requestErrorsMap() {
        assertEquals(3, DtExchangeUtils.toAdError(InneractiveErrorCode.NO_FILL).code);
        assertEquals(2, DtExchangeUtils.toAdError(InneractiveErrorCode.CONNECTION_ERROR).code);
        assertEquals(8, DtExchangeUtils.toAdError(InneractiveErrorCode.CONNECTION_TIMEOUT).code);
        assertEquals(7, DtExchangeUtils.toAdError(InneractiveErrorCode.SDK_NOT_INITIALIZED).code);
        assertEquals(10, DtExchangeUtils.toAdError(InneractiveErrorCode.SPOT_DISABLED).code);
        assertEquals("SERVER_INTERNAL_ERROR", DtExchangeUtils.toAdError(InneractiveErrorCode.SERVER_INTERNAL_ERROR).getMessage());
        assertEquals(0, DtExchangeUtils.toAdError(null).code);
    }
}
