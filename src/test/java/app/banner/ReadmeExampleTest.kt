package app.banner

import android.app.Activity
import ads.AdMetadata
import com.velvovik.adapters.AdEventRecorder
import com.velvovik.plugin.unity.UnityAdViewListener
import errors.AdError2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The README's example: a banner for the "demo" ad unit id loads through the stand-ins. */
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
        activity.window.decorView.viewRootImpl.dispatchAppVisibility(true)
        banner.casId = "demo"
        AdEventRecorder.settle()
        assertEquals(listOf("loaded"), events)
        assertEquals(1, banner.childCount)
    }
}
