/*
 * Fills a NativeAdView with the assets of a MediationAd and then registers the ad for tracking
 * through a FrameLayout container kept inside that view. bindAd detaches any previous ad, clears
 * old click listeners, puts the container back into the view, fills each asset on its own and
 * marks the ad as pending. renderAd finishes a pending bind once the view is attached to a window;
 * bindAd calls it at once when the view is already attached, and otherwise the caller must call it
 * later. createLayoutParams turns the view's layout params into container params using sizeSpec.
 */
package com.velvovik.internal.content.nativead

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RatingBar
import errors.AdError2 as AdError
import ads.AdMetadata
import com.MISHIKinc.SkillTestOnline.R
import com.velvovik.internal.content.AdException
import com.velvovik.internal.services.Logger
import com.velvovik.mediation.AdEventListener
import com.velvovik.mediation.MediationAd
import com.velvovik.sdk.nativead.NativeAdView
import format.NumberFormatter
import logging.AdLog

internal class NativeAdRenderer(context: Context) : AdEventListener {

    /**
     * Passed to the ad's registerView and unregisterView, and kept as a child of the bound view.
     */
    val container = FrameLayout(context)
    /**
     * Optional size; when set, a height under 50 adjusts the body divider and createLayoutParams
     * uses it to resolve WRAP_CONTENT.
     */
    var sizeSpec: AdMetadata? = null

    var mediationAd: MediationAd? = null

    // True while there is no bound ad waiting to be rendered
    var rendered = true

    override val logTag: String
        get() = "Native Ad View"

    fun bindAd(view: NativeAdView, ad: MediationAd, baseSize: Int) {
        mediationAd?.let { oldAd ->
            if (oldAd == ad) return
            try {
                if (mediationAd == oldAd) {
                    mediationAd = null
                    if (AdLog.isLoggable(this, 2)) {
                        Logger.log(Log.VERBOSE, this, "${oldAd.identifier}: Detach Ad Content")
                    }
                    // The old ad is unregistered before the new one is assigned, so two ads never
                    // own the view and container together.
                    oldAd.unregisterView(view, container, view)
                }
            } catch (e: AssertionError) {
                // AssertionError is rethrown while any other failure is only logged, the same
                // pattern used for every asset step below.
                throw e
            } catch (e: Throwable) {
                Logger.log(Log.ERROR, this, "Detach from view error ${Log.getStackTraceString(e)}")
            }
        }
        mediationAd = ad

        // Clears handlers set for an earlier ad so they do not stay on the view or its clickable
        // children.
        if (view.hasOnClickListeners()) view.setOnClickListener(null)
        for (cView in view.clickableViews) {
            if (cView.hasOnClickListeners()) cView.setOnClickListener(null)
        }
        // When the container is not a direct child, the view is emptied, the container is detached
        // from any other parent and then added. After renderAd moves it into the view's first
        // child, the next bind takes this path again.
        if (container.parent != view) {
            view.removeAllViewsInLayout()
            view.requestLayout()
            NumberFormatter.removeFromParent(container)
            view.addView(container)
        }

        // Each asset is filled in its own try block, so one failing asset does not stop the rest.
        try {
            AdLog.populateAdChoices(view, container, baseSize, ad)
        } catch (e: AssertionError) {
            throw e
        } catch (e: Throwable) {
            Logger.log(Log.ERROR, this, "Populate Ad Choices asset ${Log.getStackTraceString(e)}")
        }

        try {
            AdLog.populateMedia(view, ad)
        } catch (e: AssertionError) {
            throw e
        } catch (e: Throwable) {
            Logger.log(Log.ERROR, this, "Populate Ad Media asset ${Log.getStackTraceString(e)}")
        }

        try {
            AdLog.populateTexts(view, ad)
        } catch (e: AssertionError) {
            throw e
        } catch (e: Throwable) {
            Logger.log(Log.ERROR, this, "Populate Ad Text assets ${Log.getStackTraceString(e)}")
        }

        try {
            AdLog.populateIcon(view, ad)
        } catch (e: AssertionError) {
            throw e
        } catch (e: Throwable) {
            Logger.log(Log.ERROR, this, "Populate Ad Icon assets ${Log.getStackTraceString(e)}")
        }

        try {
            view.starRatingView?.let { starView ->
                val rating = ad.starRating
                // The rating is shown only when it is at least 3.0: 2.9 hides the view and 3.0
                // shows it. A star view that is not a RatingBar only has its visibility changed.
                if (rating != null && !(rating < 3.0)) {
                    starView.visibility = View.VISIBLE
                    if (starView is RatingBar)
                        starView.rating = rating.toFloat()
                } else starView.visibility = View.GONE
            }
        } catch (e: AssertionError) {
            throw e
        } catch (e: Throwable) {
            Logger.log(Log.ERROR, this, "Populate Ad Star Rating assets ${Log.getStackTraceString(e)}")
        }

        // Only compact heights change the divider. For example, height 32 with an empty body hides
        // it.
        sizeSpec?.let { size ->
            if (size.height < 50) {
                val bodyDivider = view.findViewById<View>(R.id.cas_native_body_divider)
                bodyDivider?.visibility =
                    if (ad.body.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        }

        // Marks the bind as pending for renderAd.
        rendered = false
        if (view.isAttachedToWindow) renderAd(view)
        else Logger.log(
            3,
            this,
            "The ad registration postponed until the view is attached to the window"
        )
    }

    fun renderAd(view: NativeAdView) {
        // The flag is set before any check, so each bind registers at most once, even when the
        // listener is missing or the ad has expired.
        if (!rendered) {
            rendered = true
            mediationAd?.let { ad ->
                val listener = ad.listener ?: run {
                    if (AdLog.isLoggable(this, 5)) {
                        Logger.log(
                            5,
                            this,
                            "${ad.identifier}: Track Native Ad View skipped with mediation ad listener lost"
                        )
                    }
                    return
                }
                // An expired ad is reported through onAdExpired and is never registered.
                if (ad.isExpired()) return listener.onAdExpired(ad)
                try {
                    ad.registerView(view, container, view, listener)
                } catch (e: UnsupportedOperationException) {
                    // UnsupportedOperationException is reported as AdError code 0, and any other
                    // failure is wrapped in an AdException; either ends the render with no
                    // rendered event.
                    return listener.onAdShowFailed(
                        ad,
                        AdError(0, "The ad may have already been destroyed")
                    )
                } catch (e: Throwable) {
                    return listener.onAdShowFailed(
                        ad,
                        AdException(e.message ?: "The Native ad render failed", e)
                    )
                }
                // If registration left the container without a parent, it goes into the view's
                // first child when that child is a ViewGroup, and otherwise into the view. A
                // different parent gets a transparent background (color 0).
                val parent = container.parent as? ViewGroup
                if (parent == null) {
                    val parentTarget = view.getChildAt(0) as? ViewGroup
                    if (parentTarget != null) parentTarget.addView(container)
                    else view.addView(container)
                } else if (parent != view) {
                    parent.setBackgroundColor(0)
                }
                listener.onAdRendered(ad)
            }
        }
    }

    /**
     * Null params give MATCH_PARENT both ways. A WRAP_CONTENT side takes the sizeSpec value, or
     * stays WRAP_CONTENT without one. Any other value, such as a fixed 300, becomes MATCH_PARENT.
     */
    fun createLayoutParams(params: ViewGroup.LayoutParams?): FrameLayout.LayoutParams {
        if (params == null) return FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val size = sizeSpec
        val width =
            if (params.width == ViewGroup.LayoutParams.WRAP_CONTENT)
                size?.horizontal(container.context) ?: params.width
            else ViewGroup.LayoutParams.MATCH_PARENT
        val height =
            if (params.height == ViewGroup.LayoutParams.WRAP_CONTENT)
                size?.vertical(container.context) ?: params.height
            else ViewGroup.LayoutParams.MATCH_PARENT
        return FrameLayout.LayoutParams(width, height)
    }
}
