/*
 * Counts the seconds a banner is mostly on screen and reloads it once the refresh interval is
 * reached, counting one second per run. The running flag gates everything: scheduleRefresh
 * schedules only when it flips from false to true, run does nothing while it is false, and both a
 * reload and cancel clear it. The banner is held only through a weak reference, and run stops
 * counting once it is gone.
 */
package com.velvovik.internal.content.banner;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import com.velvovik.internal.services.Logger;
import com.velvovik.internal.threads.TaskHandler;
import com.velvovik.sdk.base.MainThread;
import com.velvovik.sdk.base.ScheduledTask;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

import app.banner.BannerView;
import app.banner.SdkBootstrap;
import ref.WeakRefHolder;

public final class BannerRefresher implements ScheduledTask {

    public final WeakRefHolder viewRef;
    /**
     * Supplied through setHandler; cancel uses it to remove pending callbacks, then clears it.
     */
    public TaskHandler handler;
    /**
     * Visible seconds since the last load; kept across pauses, so counting resumes where it
     * stopped.
     */
    public volatile int elapsedSec;
    public final AtomicBoolean running;

    public BannerRefresher(BannerAdView ad) {
        WeakReference ref = new WeakReference(ad);
        this.viewRef = new WeakRefHolder(ref, 8);
        this.running = new AtomicBoolean(false);
    }

    @Override
    public final boolean isActive() {
        return this.running.get();
    }

    public final void scheduleRefresh(BannerAdView ad) {
        // Starts only while an ad is shown and no load is running or pending.
        if (ad.currentAd != null && !ad.isLoadPending && !ad.isLoading) {
            int interval;
            if (ad.refreshSec < 0) {
                interval = SdkBootstrap.config.bannerRefreshInterval;
            } else {
                interval = ad.refreshSec;
            }
            if (interval >= 1) {
                // With an interval of 30 and 12 elapsed seconds, counting resumes; getAndSet makes
                // sure only one task is scheduled.
                if (interval >= this.elapsedSec && !this.running.getAndSet(true)) {
                    Logger.log(Log.VERBOSE, ad, "Refresh ad resumed from " + this.elapsedSec + " sec");
                    MainThread.scheduler.schedule(1000, this);
                }
            }
        }
    }

    @Override
    public final void run() {
        int interval1;
        if (this.running.get()) {
            WeakReference viewRef = (WeakReference) this.viewRef.value;
            BannerAdView adView = (BannerAdView) (viewRef != null ? viewRef.get() : null);
            BannerView container = adView != null ? adView.adContainer : null;

            // Stops when the banner has been collected, has no container, or is loading.
            if (adView != null && container != null && !adView.isLoading) {
                if (container.getVisibility() == View.VISIBLE) {
                    Rect rect = new Rect();
                    // Only seconds in which more than half of the view is on screen are counted
                    if (container.getLocalVisibleRect(rect) && rect.width() > container.getWidth() / 2 && rect.height() > container.getHeight() / 2) {
                        this.elapsedSec = this.elapsedSec + 1;
                        if (adView.refreshSec < 0) {
                            interval1 = SdkBootstrap.config.bannerRefreshInterval;
                        } else {
                            interval1 = adView.refreshSec;
                        }
                        if (1 <= interval1) {
                            // With an interval of 30, the 30th counted second clears running and
                            // the counter and starts a reload; the new ad must call
                            // scheduleRefresh again.
                            if (interval1 <= this.elapsedSec) {
                                this.running.set(false);
                                Logger.log(Log.VERBOSE, adView, "Refresh ad after " + this.elapsedSec + " sec");
                                this.elapsedSec = 0;
                                adView.loadAd(2);
                            }
                        }
                    }
                }
            } else {
                this.running.set(false);
            }
        }
    }

    @Override
    public final void cancel() {
        // Only the call that stops a running refresher logs and removes callbacks; repeated calls
        // do nothing.
        if (this.running.getAndSet(false)) {
            WeakReference viewRef = (WeakReference) this.viewRef.value;
            BannerAdView adView = (BannerAdView) (viewRef != null ? viewRef.get() : null);
            if (adView != null) {
                Logger.log(Log.VERBOSE, adView, "Refresh ad paused after " + this.elapsedSec + " sec");
            }

            TaskHandler h = this.handler;
            if (h != null) {
                h.removeCallbacks(this);
            }
            this.handler = null;
        }
    }

    @Override
    public final void setHandler(TaskHandler handler) {
        this.handler = handler;
    }
}
