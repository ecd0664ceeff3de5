/*
 * Hosts one banner ad child inside a ViewGroup and positions it by a gravity value. Most
 * properties forward to a controller built in the constructor. Setters write into the controller,
 * or into its request cast to BannerAdRequest, and the CAS ID, manager and size setters then call
 * the controller's loadIfReady. The CAS ID and manager are linked: assigning a manager copies its casId, and
 * assigning casId clears the manager. Measurement and layout use only child 0, and visibility
 * changes switch between the refresher's scheduleRefresh and cancel calls.
 */
package app.banner

import android.app.Activity
import android.util.Log
import android.view.Gravity
import android.view.ViewGroup
import adtypes.AdViewListener as BannerListener
import ads.BannerManager
import ads.AdMetadata as BannerSize
import com.velvovik.internal.services.Logger
import logging.AdLog

/**
 * A View ad that can be used to load banner ads.
 */
class BannerView : ViewGroup {

    /**
     * Created once in the constructor from the activity, this view and the CAS ID. The properties
     * below read and write its fields, and several cast its request to BannerAdRequest, which
     * throws ClassCastException if the request is any other type.
     */
    private val controller: com.velvovik.internal.content.banner.BannerAdView

    /**
     * Creates a new instance of BannerView.
     * @param activity Target Activity of Banner
     * @param casId A cas.ai ad unit ID.
     */
    constructor(activity: Activity, casId: String) : super(activity) {
        controller = com.velvovik.internal.content.banner.BannerAdView(activity, this, casId)
    }

    /**
     * Set manager instance for load and display banner ads.
     * A non-null manager applies its CAS ID to this view and loads with it.
     * Clearing with `null` leaves the current CAS ID unchanged.
     */
    var manager: BannerManager? = null
        set(value) {
            field = value
            value?.let { m ->
                (controller.request as com.velvovik.internal.content.banner.BannerAdRequest).casId = m.casId
                // loadIfReady runs only after the manager's casId has been copied into the request,
                // so it runs with that ID already in place.
                controller.loadIfReady()
            }
        }

    /**
     * Get or Set the size of the banner ad.
     */
    var size: BannerSize
        get() = controller.getAdSize()
        set(value) {
            // Comparing with getAdSize() first makes assigning the current size a no-op: setSize,
            // resetLoading(false) and loadIfReady are not called.
            if (controller.getAdSize() != value) {
                Logger.log(Log.DEBUG, controller, "Set ad size: $value")
                (controller.request as com.velvovik.internal.content.banner.BannerAdRequest).setSize(value)
                // The new size is stored through setSize before resetLoading(false) and loadIfReady
                // run, so both calls come after the size change.
                controller.resetLoading(false)
                controller.loadIfReady()
            }
        }

    /**
     * Listener used to track events are fired during the sequence request an ad.
     */
    var adListener: BannerListener?
        get() = controller.adListener
        set(value) {
            controller.adListener = value
        }

    /**
     * Information about the currently loaded ad content.
     */
    val contentInfo: com.velvovik.internal.content.AdImpression?
        get() = controller.impression

    /**
     * Set the listener that will notify user about Impression of ad.
     */
    var onImpressionListener: com.velvovik.sdk.AdImpressionListener?
        get() = controller.impressionListener
        set(value) {
            controller.impressionListener = value
        }

    /**
     * Optional placement name for segmentation analysis.
     */
    var placement: String?
        get() = controller.request.getPlacement()
        set(value) {
            controller.setPlacement(value)
        }

    /**
     * The interval in seconds used to refresh the View between ad requests.
     * Values below 5 disable refresh. A remote configuration may lock the interval.
     */
    var refreshInterval: Int
        get() = controller.run { if (refreshSec < 0) SdkBootstrap.config.bannerRefreshInterval else refreshSec }
        set(value) {
            // Example: 3 is stored as 0 and the lock is not checked; 30 with adapterRefreshSec at 60
            // is stored as 60; 30 with adapterRefreshSec at -1 is stored as 30.
            var interval = value
            if (interval < 5) {
                interval = 0
            } else if (controller.adapterRefreshSec > -1) {
                Logger.log(Log.DEBUG, controller, "Refresh interval locked to " + controller.adapterRefreshSec + " by remote configuration")
                interval = controller.adapterRefreshSec
            } else {
                Logger.log(Log.DEBUG, controller, "Set refresh interval: $interval")
            }
            // Once refreshSec is 0 or more, the getter stops falling back to
            // SdkBootstrap.config.bannerRefreshInterval, which it uses only while refreshSec is negative.
            controller.refreshSec = interval
            // The refresher is called only while currentAd is non-null; otherwise only refreshSec
            // changes. A positive interval calls scheduleRefresh(controller), and 0 calls cancel().
            if (controller.currentAd != null) {
                if (controller.refreshSec > 0) {
                    controller.refresher.scheduleRefresh(controller)
                } else {
                    controller.refresher.cancel()
                }
            }
        }

    /**
     * Set this to `false` if you would like to opt out of the automatically
     * loading an ad the View is added.
     */
    fun setAutoloadEnabled(enabled: Boolean) {
        controller.setAutoload(enabled)
    }

    /**
     * Set the CAS ID for this ad view to load ads.
     * Setting a CAS ID clears the current manager.
     */
    var casId: String
        get() = (controller.request as com.velvovik.internal.content.banner.BannerAdRequest).casId
        set(value) {
            (controller.request as com.velvovik.internal.content.banner.BannerAdRequest).casId = value
            // With null, the manager setter only stores the field and skips its let block, so the
            // ID written above is kept and loadIfReady then runs with it.
            manager = null
            controller.loadIfReady()
        }

    /**
     * Gravity affects where the child view of this view is placed within its own bounds
     * if there is extra space.
     */
    var gravity: Int = Gravity.CENTER
        set(value) {
            field = value
            // requestLayout schedules a new layout pass, so onLayout places the child with the new
            // gravity. Without it, the child keeps its old position until something else requests
            // layout.
            requestLayout()
        }

    /**
     * Places only child 0, at its measured size; an absent or GONE child is skipped. Offsets start
     * at the padding. Centering adds half the spare space, clamped at 0. Example: r - l = 400,
     * child width 320 and no padding give space 80 and childLeft 40. BOTTOM adds b - t - height
     * below paddingTop, RIGHT sets childLeft to r - l - width, and any other gravity leaves the
     * child at the padding.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        getChildAt(0)?.let { child ->
            if (child.visibility != GONE) {
                val width = child.measuredWidth
                val height = child.measuredHeight
                var childTop = paddingTop
                when (gravity and Gravity.VERTICAL_GRAVITY_MASK) {
                    Gravity.CENTER_VERTICAL -> {
                        val space = maxOf(0, b - t - height - paddingTop - paddingBottom)
                        childTop += space / 2
                    }
                    Gravity.BOTTOM -> childTop += b - t - height
                }
                var childLeft = paddingLeft
                when (gravity and Gravity.HORIZONTAL_GRAVITY_MASK) {
                    Gravity.CENTER_HORIZONTAL -> {
                        val space = maxOf(0, r - l - width - paddingLeft - paddingRight)
                        childLeft += space / 2
                    }
                    Gravity.RIGHT -> childLeft = r - l - width
                }
                child.layout(childLeft, childTop, childLeft + width, childTop + height)
            }
        }
    }

    /**
     * Sizes this view from child 0 only, raised to the suggested minimums and then fitted to the
     * parent's specs by resolveSize. Example: a child measured 320 wide gives 320 under an AT_MOST
     * 400 spec and 400 under an EXACTLY 400 spec. With no child or a GONE child, both sizes start
     * at 0, so only the minimums count.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var childWidth = 0
        var childHeight = 0
        getChildAt(0)?.let { child ->
            if (child.visibility != GONE) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec)
                childWidth = child.measuredWidth
                childHeight = child.measuredHeight
            }
        }
        val width = maxOf(childWidth, suggestedMinimumWidth)
        val height = maxOf(childHeight, suggestedMinimumHeight)

        setMeasuredDimension(
            resolveSize(width, widthMeasureSpec),
            resolveSize(height, heightMeasureSpec)
        )
    }

    /**
     * On becoming visible, scheduleRefresh(controller) is called and then loadIfReady. On becoming
     * hidden, only cancel() runs, so loadIfReady is never called on the hidden path.
     */
    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        Logger.log(Log.DEBUG, controller, "onVisibilityAggregated $isVisible")
        if (isVisible) {
            controller.refresher.scheduleRefresh(controller)
            controller.loadIfReady()
        } else {
            controller.refresher.cancel()
        }
    }
}
