/*
 * Runs the README's usage as tests: a banner view, then an interstitial and a native ad requested
 * through ScreenAdView with one object serving as both the request callback and the ad listener.
 * Each load is followed by AdEventRecorder.settle, which drains the main looper and the background
 * executor, so the event list holds the whole sequence when it is checked. The interstitial is
 * shown from inside onAdLoaded, and the native ad is bound to a NativeAdView whose headline
 * TextView then holds the ad's title.
 */
package app.banner

import android.app.Activity
import ads.AdMetadata
import android.widget.TextView
import com.velvovik.adapters.AdEventRecorder
import com.velvovik.internal.content.nativead.AdRequest
import com.velvovik.internal.content.screen.ScreenAdView
import com.velvovik.mediation.api.AdCallbackListener
import com.velvovik.mediation.api.MediationAdListener
import com.velvovik.mediation.core.MediationAd
import com.velvovik.mediation.core.MediationLoadResult
import com.velvovik.mediation.core.Showable
import com.velvovik.sdk.nativead.NativeAdView
import com.velvovik.plugin.unity.UnityAdViewListener
import errors.AdError2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The README's examples: a banner, an interstitial and a native ad for the "demo" ad unit id load through the stand-ins. */
@RunWith(RobolectricTestRunner::class)
class ReadmeExampleTest {
    @Test
    fun bannerLoadsThroughTheStandIns() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val events = ArrayList<String>()
        val banner = BannerView(activity, "demo")
        banner.size = AdMetadata.BANNER
        banner.adListener = object : UnityAdViewListener() {
            override fun onAdViewLoaded(view: BannerView) { events.add("loaded"); println("loaded: " + view.getChildAt(0)) }
            override fun onAdViewFailed(view: BannerView, error: AdError2) { events.add("failed"); println("failed: $error") }
            override fun onAdViewClicked(view: BannerView) { events.add("clicked") }
        }
        activity.setContentView(banner)
        // Robolectric never reports the window as visible on its own; without this the banner
        // would not load.
        activity.window.decorView.viewRootImpl.dispatchAppVisibility(true)
        // Setting the unit id after the view is visible starts the load.
        banner.casId = "demo"
        AdEventRecorder.settle()
        assertEquals(listOf("loaded"), events)
        // The loaded ad's view is the banner's only child.
        assertEquals(1, banner.childCount)
    }

    @Test
    fun interstitialShowsAndNativeRenders() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val events = ArrayList<String>()
        val nativeView = NativeAdView(activity)
        val headline = TextView(activity)
        nativeView.headlineView = headline
        activity.setContentView(nativeView)
        // One object takes both the request's load callbacks and the loaded ad's events, because
        // onAdLoaded registers it on the ad.
        val listener = object : AdCallbackListener, MediationAdListener {
            override fun getLogTag() = "App"
            override fun onLoadStarted(request: AdRequest, work: MediationLoadResult?) {}
            override fun onLoadFailed(request: AdRequest, error: AdError2) { events.add("failed"); println("failed: $error") }
            override fun onAdLoaded(request: AdRequest, ad: MediationAd) {
                events.add("loaded"); println("loaded: $ad")
                ad.setListener(this) // the ad's events come here
                // Showable ads are shown at once; anything else is cast to the native MediationAd
                // type and bound to nativeView, a cast that throws for any other ad type.
                if (ad is Showable) ad.show(this) else nativeView.setNativeAd(ad as com.velvovik.mediation.MediationAd)
            }
            override fun getActivity(ad: MediationAd) = activity
            override fun onAdShown(ad: MediationAd) { events.add("shown") }
            override fun onAdImpression(ad: MediationAd) { events.add("impression") }
            override fun onAdClicked(ad: MediationAd) { events.add("clicked") }
            override fun onAdDismissed(ad: MediationAd) { events.add("dismissed") }
            override fun onAdFailedToShow(ad: MediationAd, error: AdError2) { events.add("show failed") }
            override fun onAdRendered(ad: MediationAd) { events.add("rendered") }
        }
        // With 5 the load yields a Showable ad whose show reports shown, impression and dismissed;
        // with 1, below, it yields an ad bound to the native view.
        val interstitial = ScreenAdView(activity, 5, "demo", listener) // kept while it loads
        interstitial.loadAd(0)
        AdEventRecorder.settle()
        // The whole show, through the dismissal, completes within settle, so the order is checked
        // in one list.
        assertEquals(listOf("loaded", "shown", "impression", "dismissed"), events)
        assertNotNull(interstitial.currentAd)
        // The listener and its list are shared, so clearing here lets the native run's events be
        // checked alone.
        events.clear()
        val native = ScreenAdView(activity, 1, "demo", listener)
        native.loadAd(0)
        AdEventRecorder.settle()
        assertEquals(listOf("loaded", "rendered", "impression"), events)
        assertNotNull(native.currentAd)
        // setNativeAd wrote the ad's title into the headline view registered on nativeView at the
        // start.
        assertEquals("Ad native", headline.text.toString()) // the Vungle ad's title
    }
}
