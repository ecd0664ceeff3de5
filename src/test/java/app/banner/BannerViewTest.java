/*
 * Drives a BannerView attached to a Robolectric activity and checks, through a listener that
 * writes each callback to a shared list, when it loads, fails, refreshes and retries. The banner
 * helper builds the view, attaches it, marks the window visible and sets the ad unit id, then
 * settles the main looper and the background executor. Later steps advance the main looper's clock
 * with idleFor and settle again so timed refreshes and retries run. One test drives BannerAdView
 * directly instead, to read its loading flag after onAdLoaded.
 */
package app.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.velvovik.adapters.AdEventRecorder;
import com.velvovik.internal.content.banner.BannerAdView;
import com.velvovik.mediation.core.MediationAd;
import com.velvovik.mediation.core.MediationBannerAd;
import com.velvovik.plugin.unity.UnityAdViewListener;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ads.AdMetadata;
import errors.AdError2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// A banner loads through the waterfall of its ad unit id's settings and refreshes after the interval.
@RunWith(RobolectricTestRunner.class)
public class BannerViewTest {
    /**
     * Filled in callback order by the listener set in banner; JUnit 4 makes a new test instance
     * per method, so each test starts with an empty list.
     */
    private final List<String> events = new ArrayList<>();

    private BannerView banner(String casId) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BannerView banner = new BannerView(activity, casId);
        banner.setSize(AdMetadata.BANNER);
        banner.setAdListener(new UnityAdViewListener() {
            @Override
            public void onAdViewLoaded(BannerView view) {
                events.add("loaded");
            }

            @Override
            public void onAdViewFailed(BannerView view, AdError2 error) {
                events.add("failed " + error.code);
            }

            @Override
            public void onAdViewClicked(BannerView view) {
                events.add("clicked");
            }
        });
        activity.setContentView(banner);
        // The window manager's word that the window is shown, which Robolectric does not send.
        activity.getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true);
        // The id is set again once the view is attached and visible; the last test shows that
        // setting it is what starts a load, and that "" starts none.
        banner.setCasId(casId);
        // Returns only after the first load result, success or failure, is already in events.
        AdEventRecorder.settle();
        return banner;
    }

    @Test
    public void loadsThenRefreshesToANewAd() {
        BannerView banner = banner("demo");
        assertEquals(Arrays.asList("loaded"), events);
        // The interval the "demo" unit gives; the clock steps below are sized around it, 20
        // seconds staying short of a refresh and 32 going past it.
        assertEquals(30, banner.getRefreshInterval());
        View first = banner.getChildAt(0);
        // A quick hide and show leaves one refresh count running, not two.
        banner.setVisibility(View.GONE);
        banner.setVisibility(View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        AdEventRecorder.settle();
        assertEquals(Arrays.asList("loaded"), events);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        AdEventRecorder.settle();
        // Exactly one more load after 32 seconds; a second refresh count left behind by the hide
        // and show would have added another.
        assertEquals(Arrays.asList("loaded", "loaded"), events);
        assertEquals(1, banner.getChildCount());
        // The refreshed ad replaces the previous child view rather than being added beside it.
        assertNotSame(first, banner.getChildAt(0));
    }

    @Test
    public void noFillFailsOnceThenRetriesAfterAPause() {
        banner("nofill");
        // The "nofill" unit reports a single failure with code 3 on the first attempt.
        assertEquals(Arrays.asList("failed 3"), events);
        // After 11 more seconds on the main looper's clock the retry has run and failed the same
        // way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        AdEventRecorder.settle();
        assertEquals(Arrays.asList("failed 3", "failed 3"), events);
    }

    @Test
    public void aBannerThatFailsToRenderStartsNoLoadWithAutoLoadOff() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Built directly so its isLoading field can be read; the BannerView passed in is never
        // attached to a window.
        BannerAdView controller = new BannerAdView(activity, new BannerView(activity, "demo"), "demo");
        controller.setAutoload(false);
        // An empty MediationBannerAd subclass that overrides nothing, handed to onAdLoaded as the
        // loaded ad.
        class BrokenBanner extends MediationAd implements MediationBannerAd {
        }
        controller.onAdLoaded(new BrokenBanner());
        // With autoload off, handling that ad must leave the controller idle instead of starting
        // another load.
        assertFalse(controller.isLoading);
    }

    @Test
    public void anEmptyAdUnitIdLoadsNothingUntilOneIsSet() {
        BannerView banner = banner("");
        assertEquals(Arrays.asList(), events);
        // An empty id adds no child view and reports neither a load nor a failure.
        assertEquals(0, banner.getChildCount());
        banner.setCasId("demo");
        AdEventRecorder.settle();
        assertEquals(Arrays.asList("loaded"), events);
    }
}
