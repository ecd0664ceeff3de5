/*
 * Adapts one Chartboost banner, interstitial or rewarded ad to the mediation core. The constructor
 * picks the Chartboost ad type from the request's source type and starts caching at once.
 * Chartboost then calls back into this same object through the banner, interstitial and rewarded
 * callback interfaces. The pending request is held until the first load callback, which reports
 * success or a mapped AdError and then drops the request. Later show, click, dismiss, expiry,
 * impression and reward callbacks go to whatever listener getListener returns at that moment.
 */
package com.velvovik.adapters.chartboost;

import android.util.Log;
import android.view.View;

import com.chartboost.sdk.Mediation;
import com.chartboost.sdk.ads.Ad;
import com.chartboost.sdk.ads.Banner;
import com.chartboost.sdk.ads.Interstitial;
import com.chartboost.sdk.ads.Rewarded;
import com.chartboost.sdk.callbacks.BannerCallback;
import com.chartboost.sdk.callbacks.InterstitialCallback;
import com.chartboost.sdk.callbacks.RewardedCallback;
import com.chartboost.sdk.events.CacheError;
import com.chartboost.sdk.events.CacheEvent;
import com.chartboost.sdk.events.ClickError;
import com.chartboost.sdk.events.ClickEvent;
import com.chartboost.sdk.events.DismissEvent;
import com.chartboost.sdk.events.ExpirationEvent;
import com.chartboost.sdk.events.ImpressionEvent;
import com.chartboost.sdk.events.RewardEvent;
import com.chartboost.sdk.events.ShowError;
import com.chartboost.sdk.events.ShowEvent;
import com.velvovik.internal.bidding.source.BiddingSource;
import com.velvovik.internal.content.banner.BannerAdRequest;
import com.velvovik.internal.content.nativead.AdRequest;
import com.velvovik.internal.services.Logger;
import com.velvovik.mediation.api.MediationAdListener;
import com.velvovik.mediation.core.BannerRequest;
import com.velvovik.mediation.core.BaseMediationAd;
import com.velvovik.mediation.core.FullscreenRequest;
import com.velvovik.mediation.core.Loadable;
import com.velvovik.mediation.core.MediationBannerAd;
import com.velvovik.mediation.core.MediationLoadResult;
import com.velvovik.mediation.core.MediationShowableAd;
import com.velvovik.sdk.base.MainThread;
import errors.AdError2;

public final class ChartboostAd
        extends BaseMediationAd
        implements MediationBannerAd, MediationShowableAd, MediationLoadResult,
        BannerCallback, InterstitialCallback, RewardedCallback {

    /**
     * Chartboost ad built in the constructor. For banner formats it is the Banner that getAdView
     * also returns as the view.
     */
    public final Ad ad;

    /**
     * Set when getAdView hands out the banner view; nothing in this class reads it.
     */
    public boolean viewShown;
    /**
     * Pending load request, cleared by the first onAdLoaded so that any later load callback is
     * ignored.
     */
    public Loadable request;

    public ChartboostAd(Loadable request, Mediation mediation) {
        super();
        this.request = request;

        AdRequest info = (AdRequest) request;
        Ad ad;

        // Banner formats go to bannerAd. Every other source type is treated as fullscreen: 6 means
        // rewarded and any other value means interstitial.
        if (BiddingSource.isBannerFormat(info.sourceType)) {
            ad = bannerAd(info, mediation);
        } else {
            if (info.sourceType == 6) { // Rewarded Ad
                ad = new Rewarded(info.unitId, this, mediation);
            } else { // Interstitial Ad
                ad = new Interstitial(info.unitId, this, mediation);
            }
        }
        // The ad field and the request are both assigned before caching starts, so a callback that
        // arrives during cache already sees them set.
        this.ad = ad;

        // A bid payload is cached through the payload overload; without a payload, the plain cache
        // call loads by unit id.
        String payload = info.payload;
        if (payload != null) {
            ad.cache(payload);
        } else {
            ad.cache();
        }
    }

    private Ad bannerAd(AdRequest request, Mediation mediation) {
        Banner.BannerSize size;

        // Maps the core banner size code: 1 gives LEADERBOARD, 2 gives MEDIUM, and any other
        // value, including 0, falls back to STANDARD. The request must be a BannerAdRequest or the
        // cast throws.
        switch (((BannerAdRequest) (BannerRequest) request).getSize().type) {
            case 1:
                size = Banner.BannerSize.LEADERBOARD;
                break;
            case 2:
                size = Banner.BannerSize.MEDIUM;
                break;
            default:
                size = Banner.BannerSize.STANDARD;
                break;
        }
        // The banner is built with the context held by Logger.contextService rather than with an
        // activity.
        return new Banner(Logger.instance.getContext(), request.unitId, size, this, mediation);
    }

    @Override
    public void show(MediationAdListener listener) {
        // The listener argument is not used here; show results come back through the Chartboost
        // callbacks below.
        ad.show();
    }

    @Override
    public void destroy() {
        // Base cleanup runs first, then a ChartboostAdRunnable tagged 1 for this ad is posted to
        // the main thread.
        super.destroy();
        MainThread.post(new ChartboostAdRunnable(this, 1));
    }

    @Override
    public View getAdView(BannerRequest request, MediationAdListener listener) {
        // Marks the view as handed out and schedules a ChartboostAdRunnable tagged 0 to run 500 ms
        // later. The ad itself is then returned as the view.
        viewShown = true;
        MainThread.scheduler.postDelayed(500, new ChartboostAdRunnable(this, 0));
        return (View) ad;
    }

    @Override
    public void onAdClicked(ClickEvent event, ClickError error) {
        MediationAdListener listener = getListener();
        if (listener == null)
            return;

        // A click that Chartboost reports with an error is logged at level 5 with the error code
        // name and is not forwarded as a click.
        if (error == null) {
            listener.onAdClicked(this);
        } else {
            Logger.log(Log.WARN, listener, "Ad Click failed: " + error.getCode().name());
        }
    }

    @Override
    public void onAdDismiss(DismissEvent event) {
        MediationAdListener listener = getListener();
        if (listener != null) {
            listener.onAdDismissed(this);
        }
    }

    @Override
    public void onAdExpired(ExpirationEvent event) {
        MediationAdListener listener = getListener();
        if (listener != null) {
            listener.onAdExpired(this);
        }
    }

    @Override
    public void onAdLoaded(CacheEvent event, CacheError error) {
        final String adId = event.getAdID();
        final Loadable request = this.request;
        // Only the first load result is reported: the request is taken and cleared here, so any
        // later onAdLoaded returns early.
        if (request == null)
            return;
        this.request = null;

        if (error == null) { // Success
            // On success the Chartboost ad id becomes the creative id. The request is told through
            // its banner or fullscreen callback, chosen by the same banner check the constructor
            // uses.
            creativeId = adId;
            if (BiddingSource.isBannerFormat(((AdRequest) request).sourceType)) {
                ((BannerAdRequest) (BannerRequest) request).onLoadedAd(this, null);
            } else {
                ((FullscreenRequest) request).onFullscreenAdLoaded(this);
            }
        } else {
            AdError2 result;
            // Cache errors map as follows: network failure and no internet give NO_CONNECTION, no
            // ad found gives NO_FILL, banner disabled gives code 10, and session not started gives
            // NOT_INITIALIZED. Anything else gives code 0 with the error code name and the
            // exception text.
            switch (error.getCode()) {
                case NETWORK_FAILURE:
                case INTERNET_UNAVAILABLE:
                    result = AdError2.NO_CONNECTION;
                    break;
                case NO_AD_FOUND:
                    result = AdError2.NO_FILL;
                    break;
                case BANNER_DISABLED:
                    result = new AdError2(10, "Disabled format");
                    break;
                case SESSION_NOT_STARTED:
                    result = AdError2.NOT_INITIALIZED;
                    break;
                // An INTERNAL error becomes a code 0 error carrying the exception's message when
                // both the exception and its message exist. Otherwise it falls through to code 2
                // with the country message.
                case INTERNAL: {
                    Throwable ex = error.getException();
                    if (ex != null) {
                        String message = ex.getMessage();
                        if (message != null) {
                            result = new AdError2(0, message);
                            break;
                        }
                    }
                    result = new AdError2(2, "Current country not supported");
                    break;
                }
                default:
                    result = new AdError2(0, error.getCode().name()
                            + " " + error.getException());
                    break;
            }
            ((AdRequest) request).onFailure(result);
        }
    }

    @Override
    public void onAdRequestedToShow(ShowEvent event) {
    }

    @Override
    public void onAdShown(ShowEvent event, ShowError error) {
        if (error != null) {
            AdError2 result;
            // Show errors map as follows: session not started gives NOT_INITIALIZED, no cached ad
            // gives NOT_READY, and no internet gives NO_CONNECTION. An ad already visible gives
            // code 12 with no message, and the rest give code 0 with the error name and exception.
            switch (error.getCode()) {
                case SESSION_NOT_STARTED:
                    result = AdError2.NOT_INITIALIZED;
                    break;
                case NO_CACHED_AD:
                    result = AdError2.NOT_READY;
                    break;
                case INTERNET_UNAVAILABLE:
                    result = AdError2.NO_CONNECTION;
                    break;
                case AD_ALREADY_VISIBLE:
                    result = new AdError2(12, null);
                    break;
                default:
                    result = new AdError2(0, error.getCode().name()
                            + " " + error.getException());
                    break;
            }

            MediationAdListener listener = getListener();
            if (listener != null) {
                listener.onAdFailedToShow(this, result);
            }
        } else {
            // A successful banner show is not reported as shown; only interstitial and rewarded
            // ads forward onAdShown.
            if (ad instanceof Banner) {
                return;
            }
            MediationAdListener listener = getListener();
            if (listener != null) {
                listener.onAdShown(this);
            }
        }
    }

    @Override
    public void onImpressionRecorded(ImpressionEvent event) {
        // The creative id is refreshed from the impression event, replacing the id recorded at
        // load.
        creativeId = event.getAdID();
        MediationAdListener listener = getListener();
        if (listener != null) {
            listener.onAdImpression(this);
        }
    }

    @Override
    public void onRewardEarned(RewardEvent event) {
        MediationAdListener listener = getListener();
        if (listener != null) {
            listener.onUserEarnedReward(this);
        }
    }
}
