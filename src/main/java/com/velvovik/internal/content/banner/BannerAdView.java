/*
 * Binds a mediated banner ad to a host container view. Loading goes through the base class, and
 * when a network's ad loads, its view becomes the container's only child. The listener is then
 * told, deferred impressions are released, and a BannerRefresher is started if the container is on
 * screen. Load failures, render failures and destroys reset the loading state and may chain a new
 * load through loadIfReady when auto-loading is on. In the layout editor no ad is requested; a
 * colored placeholder sized to the banner is shown instead. Listener exceptions in the notify
 * paths are logged, except AssertionError, which is rethrown.
 */
package com.velvovik.internal.content.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvovik.internal.content.AdImpression;
import com.velvovik.internal.content.AdException;
import com.velvovik.internal.content.BaseAdView2;
import com.velvovik.internal.main.MainAdAdapter;
import com.velvovik.internal.services.AdErrorEvent;
import com.velvovik.internal.services.Logger;
import com.velvovik.mediation.core.MediationAd;
import com.velvovik.mediation.core.MediationBannerAd;
import com.velvovik.mediation.core.SingleAd;
import com.velvovik.plugin.unity.UnityAdViewCallbacks;
import com.velvovik.plugin.unity.UnityAdViewListener;
import com.velvovik.sdk.AdImpressionListener;
import com.velvovik.sdk.base.MainThread;

import app.banner.BannerView;
import app.banner.SdkBootstrap;
import app.runnable.dispatch.ActionRunnable;

import errors.AdError2;
import adtypes.AdViewListener;
import ads.AdMetadata;

import logging.AdLog;
import format.NumberFormatter;

public final class BannerAdView extends BaseAdView2 {

    /**
     * Receives loaded, failed and clicked events; on each use it is cast to UnityAdViewListener.
     */
    public AdViewListener adListener;
    public final BannerView adContainer;
    public final BannerRefresher refresher;
    /**
     * Refresh interval copied from the adapter settings when an initialized adapter is attached;
     * -1 until then.
     */
    public int adapterRefreshSec;
    /**
     * A negative value makes BannerRefresher fall back to the global config interval; it is read
     * again on every refresh tick.
     */
    public volatile int refreshSec;

    public BannerAdView(Context context, BannerView adView, String identifier) {
        super(context, new BannerAdRequest(2, identifier));
        adContainer = adView;
        refresher = new BannerRefresher(this);
        this.adapterRefreshSec = -1;
        this.refreshSec = -1;

        // In the layout editor show a placeholder of the banner size instead of a real ad
        if (adView.isInEditMode()) {
            TextView pixie = new TextView(context);
            pixie.setBackgroundColor(Color.rgb(0, 196, 147));
            pixie.setTextColor(Color.BLACK);
            pixie.setText("CAS Banner View");
            pixie.setGravity(Gravity.CENTER);

            // Without a size the placeholder would have zero dimensions, so the default size is
            // applied first.
            if (getAdSize().isEmpty()) {
                Logger.log(Log.DEBUG, this, "Set ad size: " + AdMetadata.DEFAULT);
                ((BannerAdRequest) this.request).setSize(AdMetadata.DEFAULT);
            }

            AdMetadata size = getAdSize();
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            float density = displayMetrics.density;
            // Converts dp to pixels, rounding to nearest: a 320 by 50 size at density 1.5 gives
            // 480 by 75 px.
            Point p = new Point(
                    (int) (size.width * density + 0.5F),
                    (int) (size.height * density + 0.5F)
            );
            adView.addView(pixie, p.x, p.y);
        }
    }

    /**
     * Clears the loading state through the base implementation and posts the follow-up action.
     */
    public static final void afterSingleAdDestroyed(BannerAdView view) {
        // Calls the base resetLoading directly, bypassing this class's override.
        view.superResetLoading(false);
        // Posted rather than run inline, so the follow-up action happens on a later main-thread
        // pass.
        MainThread.handler.post(new ActionRunnable(view, 29));
    }

    /**
     * The size lives on the request and may be empty until set; the editor path checks isEmpty.
     */
    public final AdMetadata getAdSize() {
        return ((BannerAdRequest) this.request).size;
    }

    // Lifecycle
    @Override
    public final void startLoading(int counter) {
        // A call made while a load is running or pending is only logged and changes nothing.
        if (!this.isLoading && !this.isLoadPending) {
            MediationAd ad = this.currentAd;
            // A shown SingleAd is not replaced in place: an action is executed on the main thread,
            // and this call starts no load.
            if (ad != null && ad instanceof SingleAd) {
                if (AdLog.isLoggable(this, 3)) {
                    Logger.log(Log.DEBUG, this, ad.getSourceName() + ": Single Ad destroy before load new ad");
                }
                MainThread.execute(new ActionRunnable(this, 24));
            } else {
                BannerAdRequest request = (BannerAdRequest) this.request;
                // An empty casId is filled from SdkBootstrap's handler field, when that field
                // exists, before the base load starts.
                if (request.casId.length() == 0 && SdkBootstrap.animationHandler != null) {
                    request.casId = (String) SdkBootstrap.animationHandler.b;
                }
                // The request's format is passed on, not the counter argument.
                super.startLoading(request.format);
            }
        } else {
            Logger.log(Log.DEBUG, this, "Loading Ad in progress, please wait for the load response");
        }
    }

    @Override
    public final void loadAd(int counter) {
        // In the editor, the placeholder (first child) is resized to the current size and success
        // is reported without any network request.
        if (adContainer != null && adContainer.isInEditMode()) {
            View pixie = this.adContainer.getChildAt(0);
            if (pixie != null) {
                AdMetadata size = getAdSize();
                ViewGroup.LayoutParams params = pixie.getLayoutParams();
                params.width = size.widthPixels(adContainer.getContext());
                params.height = size.heightPixels(adContainer.getContext());
                pixie.setLayoutParams(params);
            }
            notifyViewLoaded();
        } else {
            super.loadAd(counter);
        }
    }

    @Override
    public final void resetLoading(boolean destroy) {
        // A destroy reset is ignored here; the internal paths that need a real reset call
        // super.resetLoading directly.
        if (destroy) {
            return;
        }
        super.resetLoading(false);
    }

    @Override
    public final void attachAdapter(MainAdAdapter adapter) {
        super.attachAdapter(adapter);
        // A negative adapter interval leaves refreshSec unchanged. With 30, both fields become 30;
        // with -1, only adapterRefreshSec becomes -1.
        if (adapter.isInitialized()) {
            int refresh = adapter.manager.settings.refreshInterval;
            adapterRefreshSec = refresh;
            if (refresh > -1) {
                refreshSec = refresh;
            }
        }
    }

    public final void notifyViewLoaded() {
        // Sets the container on the listener before sending event 1, so the receiver can reach the
        // view.
        try {
            if (this.adListener != null && this.adContainer != null) {
                UnityAdViewListener adapter = (UnityAdViewListener) this.adListener;
                adapter.setAdView(this.adContainer);
                UnityAdViewCallbacks.dispatch(adapter, 1, null, 0);
            }
        } catch (Throwable e) {
            if (e instanceof AssertionError) throw e;
            Logger.log(Log.ERROR, this, "On Ad View Loaded " + Log.getStackTraceString(e));
        }
    }

    public final void notifyViewFailed(AdError2 error) {
        try {
            if (this.adListener != null && this.adContainer != null) {
                UnityAdViewListener adapter = (UnityAdViewListener) this.adListener;

                // A message is passed only when error.reason is non-null; otherwise null is sent
                // together with the code.
                UnityAdViewCallbacks.dispatch(adapter, 2, (error.reason != null ? 1 : 0) != 0 ? error.getMessage() : null, error.code);
            }
        } catch (Throwable e) {
            if (e instanceof AssertionError) throw e;
            Logger.log(Log.ERROR, this, "Ad View Failed " + Log.getStackTraceString(e));
        }
    }

    // Events
    @Override
    public final void onAdLoaded(MediationAd ad) {
        // With no container there is nowhere to show the ad, so it is destroyed at once and
        // loading is reset.
        if (this.adContainer == null) {
            try {
                ad.destroy();
            } catch (Throwable e) {
                if (e instanceof AssertionError) throw e;
                Logger.log(Log.ERROR, this, "On Destroy ad " + Log.getStackTraceString(e));
            }
            super.resetLoading(false);
        } else {
            // Resetting the visible-seconds counter gives the new ad a full refresh interval.
            this.refresher.elapsedSec = 0;
            try {
                MediationBannerAd mediationAd = (MediationBannerAd) ad;
                // The listener is set before createView, so events raised during creation reach
                // this view.
                ad.setListener(this);
                View bannerView = mediationAd.createView((BannerAdRequest) request, this);
                // The view is detached from any earlier parent, because addView throws for a child
                // that already has one.
                NumberFormatter.removeFromParent(bannerView);
                try {
                    // A failure here is only logged, so the new view is still added.
                    adContainer.removeAllViews();
                } catch (Throwable e) {
                    if (e instanceof AssertionError) throw e;
                    Logger.log(Log.ERROR, this, "Remove all child " + Log.getStackTraceString(e));
                }
                adContainer.addView(bannerView);

                if (bannerView.getVisibility() != View.VISIBLE) {
                    bannerView.setVisibility(View.VISIBLE);
                }
                notifyViewLoaded();

                AdImpression impression = this.impression;
                if (impression != null) {
                    // Mark the impression as attached to the view
                    impression.addFlags(32);
                    // An impression that arrived before attachment was dropped by onAdImpression;
                    // if flag 2 is already set, it is delivered now that flag 32 lets it through.
                    if ((impression.flags & 2) == 2) {
                        onAdImpression(impression);
                    }
                }

                AdImpression impression1 = this.impression;
                if (impression1 != null) {
                    // Links the impression to the ad that has just been rendered.
                    impression1.attachAd(ad, this);
                }
                // Refresh is scheduled only when the container has a parent, it and its window are
                // visible, and a ViewGroup parent is shown; otherwise the outcome is only logged.
                if (adContainer.getParent() != null && adContainer.getVisibility() == View.VISIBLE && adContainer.getWindowVisibility() == View.VISIBLE) {
                    ViewGroup parent = adContainer.getParent() instanceof ViewGroup ? (ViewGroup) adContainer.getParent() : null;
                    if (parent == null || parent.isShown()) {
                        this.refresher.scheduleRefresh(this);
                        loadIfReady();
                    } else {
                        Logger.log(Log.DEBUG, this, "Loaded but view is invisible");
                    }
                } else {
                    Logger.log(Log.DEBUG, this, "Loaded but view is invisible");
                }

                // The view tree is built only when debug logging and verbose level are both on, to
                // avoid walking the hierarchy otherwise.
                if (Logger.isDebug() && AdLog.isLoggable(this, 2)) {
                    StringBuilder builder = new StringBuilder();
                    builder.append("\n");
                    appendViewTree(builder, adContainer, "", true, 1);
                    Logger.log(Log.VERBOSE, this, builder.toString());
                }
            } catch (Throwable e) {
                // A render failure is reported only when an impression exists; loading is then
                // reset and, with auto-load on, a new load starts with counter 3.
                Logger.log(Log.WARN, this, "Render banner ad failed " + Log.getStackTraceString(e));
                AdImpression impression = this.impression;
                if (impression != null) {
                    MainThread.report(
                            new AdErrorEvent(
                                    16,
                                    ((BannerAdRequest) request).casId,
                                    new AdException("Render banner ad failed", e),
                                    ((BannerAdRequest) request).format,
                                    impression.source.id,
                                    impression.info,
                                    64
                            )
                    );
                }
                super.resetLoading(false);
                if (autoLoad) loadAd(3);
            }
        }
    }

    @Override
    public final void onAdFailedToLoad(MediationAd mediationAd, AdError2 error) {
        String str = "Failed: " + error;
        if (AdLog.isLoggable(this, 5)) {
            Logger.log(Log.WARN, this, mediationAd.getSourceName() + ": " + str);
        }
        // The state is reset before the listener runs, so a load the listener starts is not
        // rejected as in progress.
        super.resetLoading(false);
        notifyViewFailed(error);
        // Retries only if auto-load is on and no ad is held.
        loadIfReady();
    }

    @Override
    public final void onLoadError(AdError2 error) {
        // Only error code 1 clears the loading state; other codes leave it unchanged.
        if (error.code == 1) {
            super.resetLoading(false);
        }
        // While an ad is still shown, the error is hidden: the refresh counter restarts and loaded
        // is reported again.
        if (this.currentAd == null) {
            notifyViewFailed(error);
        } else {
            this.refresher.elapsedSec = 0;
            notifyViewLoaded();
        }
    }

    @Override
    public final void onAdImpression(AdImpression impression) {
        // Flag 32 is set once the ad view has been attached to the container
        if ((impression.flags & 0x20) == 32) {
            try {
                AdImpressionListener listener = this.impressionListener;
                if (listener != null) {
                    listener.onAdImpression(impression);
                }
            } catch (Throwable e) {
                if (e instanceof AssertionError) throw e;
                Logger.log(Log.ERROR, this, "On Ad View impression " + Log.getStackTraceString(e));
            }
        } else {
            // The early impression is dropped here; onAdLoaded delivers it again once flag 32 is
            // set.
            Logger.log(Log.WARN, this, "Impression callback called before ad view is attached: ".concat(impression.source.name));
        }
    }

    @Override
    public final void destroyAd(MediationAd ad) {
        // Refresh is cancelled first, so a pending tick cannot reload a banner being destroyed.
        refresher.cancel();

        try {
            ViewGroup container = adContainer;
            if (container != null) container.removeAllViews();
        } catch (Throwable e) {
            if (e instanceof AssertionError) throw e;
            Logger.log(Log.ERROR, this, "Remove all child views " + Log.getStackTraceString(e));
        }

        super.destroyAd(ad);
    }

    @Override
    public final void onAdClicked(MediationAd mediationAd) {
        if (this.adListener != null && this.adContainer != null) {
            UnityAdViewListener adapter = (UnityAdViewListener) this.adListener;
            UnityAdViewCallbacks.dispatch(adapter, 6, null, 0);
        }
    }

    public final void loadIfReady() {
        // Loads only when auto-load is on, nothing is loading or pending, no ad is held, and
        // either a casId exists or the SdkBootstrap handler can supply one.
        if (this.autoLoad && !this.isLoading && !this.isLoadPending && this.currentAd == null && (((BannerAdRequest) request).casId.length() > 0 || SdkBootstrap.animationHandler != null)) {
            loadAd(1);
        }
    }

    @Override
    public final String getLogTag() {
        // Appends the size, so log lines show which banner size they concern.
        return super.getLogTag() + getAdSize();
    }

    /**
     * Appends a text tree of the view hierarchy, at most four levels deep, for debug logging.
     */
    public static void appendViewTree(StringBuilder sb, View view, String prefix, boolean isLast, int depth) {
        // Depth starts at 1 and children are visited only below 4, so at most four levels are
        // printed: root, child, grandchild and great-grandchild.
        if (depth <= 4) {
            String branch = isLast ? "└── " : "├── ";
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // -1 stands for missing params but is also the MATCH_PARENT value, so the two print
            // alike.
            String width = "w=" + (params != null ? params.width : -1);
            String height = "h=" + (params != null ? params.height : -1);
            // Any state other than VISIBLE, INVISIBLE included, is printed as GONE.
            String state = view.getVisibility() == View.VISIBLE ? " Visible" : " GONE";
            String idStr = "";
            if (view.getId() != View.NO_ID) {
                try {
                    // Falls back to the numeric id when the id has no resource entry name.
                    idStr = " id=" + view.getResources().getResourceEntryName(view.getId());
                } catch (Exception e) {
                    idStr = " id=" + view.getId();
                }
            }
            sb.append(prefix).append(branch);
            StringBuilder builder = new StringBuilder();
            builder.append(view.getClass().getSimpleName() + " (");
            builder.append(width + ", " + height);
            builder.append(")");
            builder.append(idStr + state + "\n");
            sb.append(builder.toString());
            if (view instanceof ViewGroup && depth < 4) {
                // Under a last child the column is blank; otherwise a vertical bar continues it,
                // so deeper rows line up with their siblings.
                String childPrefix = prefix + (isLast ? "    " : "│   ");
                ViewGroup group = (ViewGroup) view;
                int childCount = group.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    // The final child gets the └── branch.
                    boolean lastChild = i == group.getChildCount() - 1;
                    appendViewTree(sb, group.getChildAt(i), childPrefix, lastChild, depth + 1);
                }
            }
        }
    }

    @Override
    public String getAdUnitId() {
        return ((BannerAdRequest) this.request).casId;
    }

    /**
     * Lets the static helper reach the base resetLoading without going through this class's
     * override.
     */
    private void superResetLoading(boolean destroy) {
        super.resetLoading(destroy);
    }

}
