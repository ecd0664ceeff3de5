package app.mediation.inmobi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;

import java.util.ArrayList;
import java.util.List;

import mediation.AdEventListener;
import mediation.AdRequestParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Each InMobi format loads and shows through Google's mediation API from a configuration built as Google builds it.
@RunWith(RobolectricTestRunner.class)
public class InMobiMediationTest {
    /**
     * JUnit 4 makes a fresh test instance for every test, so each test gets its own activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * An AdEventListener with nothing overridden, passed to every adapter; its events are not
     * checked here.
     */
    private final AdEventListener eventListener = new AdEventListener() {
    };
    /**
     * Holds every callback name plus the last ad and error for the current test.
     */
    private final Recorder callback = new Recorder();

    // Google's load callback and the ad callback its onSuccess returns, writing what they get to one list.
    static final class Recorder implements MediationAdLoadCallback<Object, MediationRewardedAdCallback>, MediationRewardedAdCallback {
        final List<String> events = new ArrayList<>();
        Object ad;
        AdError error;

        /**
         * Returning itself as the ad callback means the adapter's later show and click events land
         * in the same list as the load.
         */
        public MediationRewardedAdCallback onSuccess(Object ad) {
            this.ad = ad;
            events.add("loaded");
            return this;
        }

        /**
         * Only the last error is kept; each failure test causes exactly one.
         */
        public void onFailure(AdError error) {
            this.error = error;
            events.add("failed");
        }

        public void onAdOpened() {
            events.add("opened");
        }

        public void onAdClosed() {
            events.add("closed");
        }

        public void reportAdImpression() {
            events.add("impression");
        }

        public void reportAdClicked() {
            events.add("clicked");
        }

        public void onVideoComplete() {
            events.add("completed");
        }

        public void onUserEarnedReward() {
            events.add("rewarded");
        }
    }

    /**
     * A null id leaves the "placementid" key out altogether, which is the input
     * missingPlacementIdFails needs.
     */
    private static Bundle serverParameters(String placementId) {
        Bundle parameters = new Bundle();
        if (placementId != null) {
            parameters.putString("placementid", placementId);
        }
        return parameters;
    }

    /**
     * Extras carrying an age of 30; the rewarded test passes null extras instead and still loads.
     */
    private static Bundle extras() {
        Bundle extras = new Bundle();
        extras.putInt("age", 30);
        return extras;
    }

    @Test
    public void bannerLoadsAndShows() {
        InMobiBannerAdapter adapter = new InMobiBannerAdapter(callback, eventListener, new AdRequestParams());
        adapter.loadAd(new MediationBannerAdConfiguration(activity, "<ad/>", serverParameters("1001"), extras()));
        // A successful load hands the adapter itself to onSuccess as the ad.
        assertSame(adapter, callback.ad);

        activity.setContentView(adapter.getView());
        // Runs work posted to the main looper after attachment, so the impression is in the list
        // before the click.
        shadowOf(Looper.getMainLooper()).idle();
        adapter.getView().performClick();
        // A banner reports no opened or closed, only load, impression and click.
        assertEquals(List.of("loaded", "impression", "clicked"), callback.events);
    }

    @Test
    public void interstitialLoadsAndShows() {
        InMobiInterstitialAdapter adapter = new InMobiInterstitialAdapter(callback, eventListener, new AdRequestParams());
        adapter.loadAd(new MediationInterstitialAdConfiguration(activity, "<ad/>", serverParameters("1002"), extras()));
        assertSame(adapter, callback.ad);

        adapter.showAd(activity);
        // Showing completes before showAd returns: opened, impression and closed are already
        // recorded.
        assertEquals(List.of("loaded", "opened", "impression", "closed"), callback.events);
    }

    @Test
    public void rewardedLoadsShowsAndRewards() {
        InMobiRewardedAdapter adapter = new InMobiRewardedAdapter(callback, eventListener, new AdRequestParams());
        adapter.loadAd(new MediationRewardedAdConfiguration(activity, "<ad/>", serverParameters("1003"), null));
        assertSame(adapter, callback.ad);

        adapter.showAd(activity);
        // The video completes before the reward, and both come before closed.
        assertEquals(List.of("loaded", "opened", "impression", "completed", "rewarded", "closed"), callback.events);
    }

    @Test
    public void nativeLoadsAndShows() {
        // JSON assets whose title, description and cta come back as the headline, body and call to
        // action.
        String markup = "{\"title\":\"Fresh Tea\",\"description\":\"Green and black\",\"cta\":\"Order\"}";
        // Unlike the other formats, the native adapter takes its configuration in the constructor
        // and loadAd takes no argument.
        InMobiNativeAdapter adapter = new InMobiNativeAdapter(
                new MediationNativeAdConfiguration(activity, markup, serverParameters("1004"), extras()), callback, eventListener, new AdRequestParams());
        adapter.loadAd();
        assertSame(adapter, callback.ad);

        assertEquals("Fresh Tea", adapter.getHeadline());
        assertEquals("Green and black", adapter.getBody());
        assertEquals("Order", adapter.getCallToAction());
        // A click handled with a null view is still reported.
        adapter.handleClick(null);
        assertEquals(List.of("loaded", "clicked"), callback.events);
    }

    @Test
    public void missingPlacementIdFails() {
        new InMobiInterstitialAdapter(callback, eventListener, new AdRequestParams())
                .loadAd(new MediationInterstitialAdConfiguration(activity, "<ad/>", serverParameters(null), extras()));
        assertEquals(List.of("failed"), callback.events);
        assertEquals(101, callback.error.getCode());
    }

    @Test
    public void noFillBidFails() {
        new InMobiBannerAdapter(callback, eventListener, new AdRequestParams())
                .loadAd(new MediationBannerAdConfiguration(activity, "nofill", serverParameters("1001"), extras()));
        assertEquals(List.of("failed"), callback.events);
        // A "nofill" string as the configuration's second argument fails the load with code 3
        // instead of calling onSuccess.
        assertEquals(3, callback.error.getCode());
    }
}
