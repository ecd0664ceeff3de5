/*
 * Runs ActionRunnable with different targets and numbers and checks what each run leaves behind:
 * an invalidated Facebook ad, an impression reported to an ad's listener, DT Exchange requests
 * that load, a banner controller whose current ad is destroyed and cleared, and a placement that
 * loads an ad. Work an action posts to the main looper or the background executor is drained with
 * AdEventRecorder.settle before the next check. The shared recorder and events list collect every
 * step's reports, so later assertions still include earlier entries.
 */
package app.runnable.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.facebook.ads.FullScreenAd;
import com.velvovik.adapters.AdEventRecorder;
import com.velvovik.adapters.facebook.FacebookFullScreenAdapter;
import com.velvovik.internal.content.BaseAdView2;
import com.velvovik.internal.content.banner.BannerAdView;
import com.velvovik.internal.content.screen.ScreenAdRequest;
import com.velvovik.internal.services.Logger;
import com.velvovik.mediation.core.MediationAd;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.banner.BannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Each deferred action on the library's own classes reaches its target.
@RunWith(RobolectricTestRunner.class)
public class ActionRunnableTest {
    private final AdEventRecorder recorder = new AdEventRecorder();
    private final List<String> events = new ArrayList<>();

    /**
     * A full-screen request pointed at network id 10 and a unit that loads, with the shared
     * recorder as its callback.
     */
    private ScreenAdRequest dtExchangeRequest() {
        ScreenAdRequest request = new ScreenAdRequest(5, "demo");
        request.setAdapterType(10);
        request.unitId = "150942";
        request.setCallback(recorder);
        return request;
    }

    @Test
    public void ownActionsReachTheirTargets() {
        // Done as AdEventRecorder.load does it, before any adapter code runs.
        Logger.instance.setContext(RuntimeEnvironment.getApplication());
        FullScreenAd fullScreenAd = new FullScreenAd(RuntimeEnvironment.getApplication(), "inter");
        new ActionRunnable(new FacebookFullScreenAdapter(new ScreenAdRequest(5, "demo"), fullScreenAd), 14).run();
        assertTrue(fullScreenAd.isAdInvalidated());

        MediationAd ad = new MediationAd() {
            @Override
            public void destroy() {
                events.add("destroyed");
            }
        };
        ad.setListener(recorder);
        // The ad is passed inside a WeakReference; with 17 the action reaches it and an impression
        // is reported to its listener, the recorder.
        new ActionRunnable(new WeakReference<>(ad), 17).run();
        assertEquals(Arrays.asList("impression"), recorder.events);

        new ActionRunnable(dtExchangeRequest(), 27).run();
        AdEventRecorder.settle();
        // With 28 the target is a list of requests; its single request loads just as the lone
        // request did with 27.
        new ActionRunnable(new ArrayList<>(Arrays.asList(dtExchangeRequest())), 28).run();
        AdEventRecorder.settle();
        assertEquals(Arrays.asList("impression", "loaded", "loaded"), recorder.events);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BannerAdView banner = new BannerAdView(activity, new BannerView(activity, ""), "");
        // Set by hand so the action has an ad to destroy.
        banner.currentAd = ad;
        new ActionRunnable(banner, 24).run();
        AdEventRecorder.settle();
        // With 24 the current ad is destroyed, as the override's "destroyed" entry shows, and the
        // field is cleared.
        assertNull(banner.currentAd);
        assertEquals(Arrays.asList("destroyed"), events);

        BaseAdView2 placement = new BaseAdView2(activity, new ScreenAdRequest(5, "waterfall")) {
            @Override
            public void onAdLoaded(MediationAd loaded) {
                events.add("loaded " + loaded.getUnitId());
            }
        };
        new ActionRunnable(placement, 29).run();
        AdEventRecorder.settle();
        // With 29 the placement loads; the ad from the "waterfall" request has unit id Default.
        assertEquals(Arrays.asList("destroyed", "loaded Default"), events);
    }
}
