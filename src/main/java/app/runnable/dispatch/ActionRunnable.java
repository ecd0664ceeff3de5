/*
 * Packs many small deferred tasks into one Runnable: actionId picks a branch in run, and target is
 * the object that branch casts and works on, so a mismatched pair fails with ClassCastException
 * only when run executes. Most branches forward to a single call on an ad view, adapter or SDK
 * helper. Others fire reward callbacks, build a font typeface and metadata object for a loader,
 * emit lifecycle pause and stop events, fetch a bid over HTTP or start pending requests. Ids 23
 * and 26, and any id outside 0 to 28, fall to the default branch.
 */
package app.runnable.dispatch;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Trace;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.activity.s_2;
import androidx.emoji2.text.p_2;
import androidx.lifecycle.h0_2;
import androidx.lifecycle.w_2;

import util.Conversions;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.communicator.CommunicatorMessageImpl;
import com.applovin.impl.communicator.MessagingServiceImpl;
import com.applovin.impl.sdk.b_2;
import com.applovin.impl.sdk.g_2;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.velvovik.adapters.google.GoogleBannerListener;
import com.velvovik.internal.content.nativead.AdRequest;
import com.velvovik.internal.services.Logger;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.ironsource.adapters.bigo.banner.BigoBannerAdapter;
import com.ironsource.adapters.chartboost.banner.ChartboostBannerAdapter;
import com.mbridge.msdk.out.MBBannerView;
import com.vungle.ads.VungleBannerView;


import font.FontInfo;

import format.NumberFormatter;

import java.lang.ref.WeakReference;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;

import okhttp3.Request;

import loading.AdapterQueue;

import logging.AdLog;
import support.FontLoadCallback;

import tracing.EmojiTraceFlags;

public final class ActionRunnable implements Runnable {
    /**
     * Chooses the branch in run; nothing checks it against target's type at construction.
     */
    public final int actionId;
    public final Object target;

    public ActionRunnable(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (actionId) {
            case 0: {
                BigoBannerAdapter.a((BigoBannerAdapter) target);
                return;
            }
            case 1: {
                androidx.activity.m_2 holder = (androidx.activity.m_2) target;
                Runnable pending = holder.c;
                // holder.c is cleared only after the runnable returns, so if it throws the field
                // stays set and a later run would call it again.
                if (pending != null) {
                    pending.run();
                    holder.c = null;
                }
                return;
            }
            case 2: {
                s_2.a((s_2) target);
                return;
            }
            case 3: {
                p_2 loader = (p_2) target;
                // Returns without loading when loader.i is null at the start; the check uses
                // loader.e, the same lock held around both callback calls below.
                synchronized (loader.e) {
                    if (loader.i == null) {
                        return;
                    }
                }

                try {
                    FontInfo font = loader.c();
                    int resultCode = font.resultCode;
                    if (resultCode == 2) {
                        // Waits for any thread currently holding the lock.
                        synchronized (loader.e) {
                        }
                    }

                    // Any code other than 0, including 2 after the wait above, becomes an
                    // exception that the catch below reports through onFailed.
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    AdapterQueue repo;
                    try {
                        int traceFlags = EmojiTraceFlags.value;
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        androidx.customview.widget.a_2 helper = loader.d;
                        Context context = loader.b;
                        helper.getClass();
                        FontInfo[] fonts = {font};
                        // Builds a Typeface from the single FontInfo; a null typeface and a file
                        // that can't be mapped both end in "Unable to open file."
                        Typeface typeface = androidx.core.graphics.h.a.p(context, fonts, 0);
                        MappedByteBuffer buffer = AdLog.mapFile(loader.b, font.source);
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        // The nested try/finally blocks pair each Trace.beginSection with its own
                        // endSection, so both sections close in reverse order even when creation
                        // throws.
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            repo = new AdapterQueue(typeface, Conversions.read(buffer));
                        } finally {
                            traceFlags = EmojiTraceFlags.value;
                            Trace.endSection();
                        }
                    } finally {
                        int traceFlags = EmojiTraceFlags.value;
                        Trace.endSection();
                    }

                    synchronized (loader.e) {
                        // The callback is read again under the lock instead of reusing the start
                        // check; if it is null by now the result is dropped.
                        FontLoadCallback callback = loader.i;
                        if (callback != null) {
                            callback.onLoaded(repo);
                        }
                    }

                    // loader.b() runs on both the success and failure paths, each time after the
                    // callback has returned.
                    loader.b();
                } catch (Throwable error) {
                    // Catching Throwable routes the explicit RuntimeExceptions above, plus any
                    // error from loader.c() or typeface building, to onFailed.
                    synchronized (loader.e) {
                        FontLoadCallback callback = loader.i;
                        if (callback != null) {
                            callback.onFailed(error);
                        }
                    }

                    loader.b();
                }
                return;
            }
            case 4: {
                h0_2 tracker = (h0_2) target;
                w_2 registry = tracker.g;
                // Pause fires only when c is zero and sets d; stop needs b zero and d true.
                // Example: c=0, b=0 emits ON_PAUSE then ON_STOP and sets e; c=1 with d still false
                // emits neither.
                if (tracker.c == 0) {
                    tracker.d = true;
                    registry.e(androidx.lifecycle.Lifecycle.Event.ON_PAUSE);
                }

                if (tracker.b == 0 && tracker.d) {
                    registry.e(androidx.lifecycle.Lifecycle.Event.ON_STOP);
                    tracker.e = true;
                }
                return;
            }
            case 5: {
                ChartboostBannerAdapter.b((ChartboostBannerAdapter) target);
                return;
            }
            case 6: {
                AppLovinFullscreenActivity.d((AppLovinFullscreenActivity) target);
                return;
            }
            case 7: {
                MessagingServiceImpl.d((CommunicatorMessageImpl) target);
                return;
            }
            case 8: {
                b_2.a((b_2) target);
                return;
            }
            case 9: {
                g_2.a((g_2) target);
                return;
            }
            case 10: {
                com.applovin.impl.sdk.network.b_2.d((com.applovin.impl.sdk.network.b_2) target);
                return;
            }
            case 11: {
                MaxNativeAdView.c((MaxNativeAdView) target);
                return;
            }
            case 12: {
                MaxAdPlacer.c((MaxAdPlacer) target);
                return;
            }
            case 13: {
                MaxAdView adView = (MaxAdView) target;
                adView.destroy();
                return;
            }
            case 14: {
                ((com.velvovik.adapters.facebook.FacebookFullScreenAdapter) target).fullScreenAd.destroy();
                return;
            }
            case 15: {
                ((com.velvovik.adapters.facebook.FacebookBannerAdapter) target).adView.destroy();
                return;
            }
            case 16: {
                // Reports the video completion before the reward grant, both on the same callback.
                MediationRewardedAdCallback callback = (MediationRewardedAdCallback) target;
                callback.onVideoComplete();
                callback.onUserEarnedReward();
                return;
            }
            case 17: {
                // The WeakReference lets a collected ad turn this into a no-op instead of keeping
                // the ad alive while the task waits.
                WeakReference reference = (WeakReference) target;
                com.velvovik.mediation.core.MediationAd ad = (com.velvovik.mediation.core.MediationAd) reference.get();
                if (ad != null) {
                    com.velvovik.mediation.api.MediationAdListener listener = ad.getListener();
                    if (listener != null) {
                        // The debug log is written only in debug mode; the impression call
                        // happens either way.
                        if (Logger.isDebug()) {
                            Logger.log(Log.VERBOSE, listener, "(D) Auto impression after delay");
                        }

                        listener.onAdImpression(ad);
                    }
                }
                return;
            }
            case 18: {
                com.velvovik.adapters.google.GoogleBannerAdapter banner = (com.velvovik.adapters.google.GoogleBannerAdapter) target;
                // The listener is captured before destroy so its wrapper can still be notified
                // through onBannerDestroyed() afterwards; an AdListener of any other type is left alone.
                BaseAdView adView = (AdView) banner.bannerView;
                AdListener adListener = adView.getAdListener();
                GoogleBannerListener listener;
                if (adListener instanceof GoogleBannerListener) {
                    listener = (GoogleBannerListener) adListener;
                } else {
                    listener = null;
                }

                adView.destroy();
                if (listener != null) {
                    com.velvovik.adapters.google.wrapper.BannerDestroyListener wrapper = listener.destroyListener;
                    if (wrapper != null) {
                        wrapper.onBannerDestroyed();
                    }
                }
                return;
            }
            case 19: {
                ((MBBannerView) target).release();
                return;
            }
            case 20: {
                com.velvovik.adapters.mintegral.MintegralBannerAdapter adapter = (com.velvovik.adapters.mintegral.MintegralBannerAdapter) target;
                // Clears H, then removes bannerView from its ViewGroup parent and adds it back. This
                // moves bannerView to the end of the child list and requests a new layout; with no ViewGroup
                // parent nothing moves.
                adapter.H = null;
                View view = adapter.bannerView;
                if (view != null) {
                    ViewParent parent = view.getParent();
                    ViewGroup group;
                    if (parent instanceof ViewGroup) {
                        group = (ViewGroup) parent;
                    } else {
                        group = null;
                    }

                    if (group != null) {
                        group.removeView(view);
                        group.addView(view);
                    }
                }
                return;
            }
            case 21: {
                VungleBannerView bannerView = (VungleBannerView) target;
                bannerView.finishAd();
                return;
            }
            case 22: {
                com.velvovik.internal.bidding.BidRequest bid = (com.velvovik.internal.bidding.BidRequest) target;
                try {
                    // Every error, from content building through the HTTP call, goes to onNetworkError instead
                    // of escaping the runnable; a result goes to onResponse.
                    Logger.log(Log.DEBUG, bid, "Fetch bid");
                    String content = bid.buildBody();
                    Request.Builder request = bid.createRequest(bid.endpoint);
                    com.velvovik.internal.http.HttpUtils.addJsonBody(request, content, bid.isGzip());

                    bid.onResponse(com.velvovik.internal.http.HttpUtils.executeRequest(request, bid));
                } catch (Throwable error) {
                    bid.onNetworkError(error);
                }
                return;
            }
            case 24: {
                com.velvovik.internal.content.banner.BannerAdView view = (com.velvovik.internal.content.banner.BannerAdView) target;
                view.destroyAd(view.currentAd);
                com.velvovik.internal.content.banner.BannerAdView.afterSingleAdDestroyed(view);
                return;
            }
            case 25: {
                ((com.velvovik.sdk.nativead.MarqueeTextView) target).setSelected(true);
                return;
            }
            case 27: {
                AdRequest request = (AdRequest) target;
                // A failure in performLoad is wrapped with the message "Load source ad failed" and
                // passed to onFailure rather than thrown.
                try {
                    request.performLoad();
                } catch (Throwable e) {
                    request.onFailure(new com.velvovik.internal.content.AdException("Load source ad failed", e));
                }
                return;
            }
            case 28: {
                ArrayList requests = (ArrayList) target;
                // Calls startLoad on each AdRequest in list order; the size is read once, so items appended
                // during the loop are not visited.
                int size = requests.size();
                int index = 0;
                while (index < size) {
                    Object item = requests.get(index);
                    index++;
                    ((AdRequest) item).startLoad();
                }
                return;
            }
            default: {
                // Any actionId without its own case lands here, so target must then be a BaseAdView2
                // content object or the cast throws.
                com.velvovik.internal.content.BaseAdView2 content = (com.velvovik.internal.content.BaseAdView2) target;
                content.startLoading(content.request.format);
                return;
            }
        }
    }
}
