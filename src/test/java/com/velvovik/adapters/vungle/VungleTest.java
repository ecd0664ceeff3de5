/*
 * Drives the banner, interstitial, rewarded, native and no-fill units through one AdEventRecorder,
 * idling Robolectric's main looper after each show so callbacks posted there are recorded before
 * the event list is compared. A second test runs a BidRequest for the interstitial unit and
 * decodes its signal data; a third maps SDK errors through Conversions.toAdError.
 */
package com.velvovik.adapters.vungle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.Base64;

import com.velvovik.adapters.AdEventRecorder;
import com.velvovik.internal.bidding.BidRequest;
import com.velvovik.internal.content.AdConfigs;
import com.velvovik.internal.content.banner.BannerAdRequest;
import com.velvovik.internal.content.screen.ScreenAdRequest;
import com.velvovik.internal.services.Logger;
import com.vungle.ads.VungleError;

import java.util.Arrays;

import errors.AdError2;
import util.Conversions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

// Vungle ads load through the request pipeline (network id 1) and show; the bid token becomes the signals; errors map to AdError2.
@RunWith(RobolectricTestRunner.class)
public class VungleTest {
    private final AdEventRecorder recorder = new AdEventRecorder();

    @Test
    public void bannerInterstitialAndNativeLoad() {
        BannerAdRequest banner = new BannerAdRequest(0, "demo");
        recorder.load(banner, 1, "banner");
        BannerAdAdapter bannerAd = (BannerAdAdapter) recorder.ad;
        // createView must return the adapter's own bannerView rather than build another.
        assertSame(bannerAd.bannerView, bannerAd.createView(banner, recorder));

        // The fullscreen loads that follow run with a set-up Robolectric activity on the recorder.
        recorder.activity = Robolectric.buildActivity(Activity.class).setup().get();
        recorder.load(new ScreenAdRequest(5, "demo"), 1, "inter");
        ((InterstitialAdAdapter) recorder.ad).show(recorder);
        // The expected shown and impression events arrive only once the work posted to the main
        // looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("loaded", "loaded", "shown", "impression"), recorder.events);

        // Cleared so the rewarded sequence below is compared on its own.
        recorder.events.clear();
        recorder.load(new ScreenAdRequest(6, "demo"), 1, "reward");
        ((InterstitialAdAdapter) recorder.ad).show(recorder);
        shadowOf(Looper.getMainLooper()).idle();
        // The rewarded show is expected to leave a dialog open; closing it and idling again yields
        // the dismissal, which must come after the reward.
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("loaded", "shown", "impression", "reward", "dismissed"), recorder.events);

        recorder.load(new ScreenAdRequest(1, "demo"), 1, "native");
        assertTrue(recorder.ad instanceof NativeAdAdapter);
        recorder.load(new ScreenAdRequest(1, "demo"), 1, "nofill");
        assertSame(AdError2.NO_FILL, recorder.error);
    }

    @Test
    public void bidTokenBecomesTheSignals() {
        Logger.instance.setContext(RuntimeEnvironment.getApplication());
        VungleAdapter adapter = (VungleAdapter) AdConfigs.get(1).getAdapter(true);
        ScreenAdRequest request = new ScreenAdRequest(5, "demo");
        request.adapter = adapter;
        request.unitId = "inter";
        // Only the signal data is checked, not any reply from the endpoint; the anonymous subclass
        // just names the bidder.
        BidRequest bid = new BidRequest(adapter, request, "http://127.0.0.1:9/bid") {
            public String getBidderName() {
                return "Vungle";
            }
        };
        ScreenAdRequest parent = new ScreenAdRequest(5, "demo");
        parent.setCallback(recorder);
        bid.requestBid(parent, "auction-1", 0.5);
        AdEventRecorder.settle();
        // signalData holds the token as Base64 without line wraps; decoded, it should begin with
        // the app's package name and a colon, and the token itself is the failure message.
        String token = new String(Base64.decode(bid.signalData, Base64.NO_WRAP));
        assertTrue(token, token.startsWith(RuntimeEnvironment.getApplication().getPackageName() + ":"));
    }

    @Test
    public void errorsMap() {
        assertSame(AdError2.NO_FILL, Conversions.toAdError(new VungleError(VungleError.NO_FILL, "none")));
        assertSame(AdError2.NOT_READY, Conversions.toAdError(new VungleError(VungleError.AD_NOT_READY, "wait")));
        // For an invalid placement the AdError2 keeps the SDK's message text.
        assertEquals("bad id", Conversions.toAdError(new VungleError(VungleError.INVALID_PLACEMENT, "bad id")).getMessage());
    }
}
