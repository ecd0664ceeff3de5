/*
 * Loads and serves a Vungle banner view for a banner request. load() chooses either a fixed SDK
 * size or an inline size built from the requested width and height, creates the VungleBannerView
 * with matching layout params, registers itself as the listener and starts loading. The view is
 * kept in bannerView, and createView returns it unchanged. The request is held only until the
 * first load result, which reports either this adapter as loaded or the converted error. destroy()
 * detaches the listener and posts further teardown of the view to the main thread.
 */
package com.velvovik.adapters.vungle;

import android.view.View;
import android.view.ViewGroup;

import com.velvovik.internal.content.banner.BannerAdRequest;
import com.velvovik.internal.content.nativead.AdRequest;
import com.velvovik.internal.services.Logger;
import com.velvovik.mediation.api.MediationAdListener;
import com.velvovik.mediation.core.BannerRequest;
import com.velvovik.mediation.core.LoadRunnable;
import com.velvovik.mediation.core.Loadable;
import com.velvovik.mediation.core.MediationAdapter;
import com.velvovik.mediation.core.MediationBannerAd;
import com.velvovik.sdk.base.MainThread;
import com.vungle.ads.BannerAdListener;
import com.vungle.ads.BaseAd;
import com.vungle.ads.VungleAdSize;
import com.vungle.ads.VungleAds;
import com.vungle.ads.VungleBannerView;
import com.vungle.ads.VungleError;

import app.runnable.dispatch.ActionRunnable;
import ads.AdMetadata;
import util.Conversions;

public final class BannerAdAdapter extends MediationAdapter implements BannerAdListener, MediationBannerAd, LoadRunnable {
    /**
     * Null before load() and after destroy().
     */
    public VungleBannerView bannerView;
    public BannerRequest adRequest;

    @Override // com.velvovik.mediation.core.MediationBannerAd
    public View createView(BannerRequest request, MediationAdListener contentCallback) {
        request.getClass();
        contentCallback.getClass();
        VungleBannerView view = this.bannerView;
        // Throws NullPointerException if the view is missing, so createView must be called after
        // load() and before destroy().
        view.getClass();
        return view;
    }

    @Override // com.velvovik.mediation.core.LoadRunnable
    public void load(Loadable request) {
        VungleBannerView ad;
        request.getClass();
        AdRequest loadRequest = (AdRequest) request;
        // The same request object must be an AdRequest, a BannerRequest and a BannerAdRequest, or
        // these casts throw ClassCastException.
        this.adRequest = (BannerRequest) loadRequest;
        BannerAdRequest bannerInfo = (BannerAdRequest) this.adRequest;
        AdMetadata adMetadata = bannerInfo.size;
        ViewGroup.LayoutParams layoutParams;
        // Fixed sizes unless the requested size is adaptive or inline and the placement is inline
        if ((!adMetadata.isAdaptive() && !adMetadata.isInlineAdaptive()) || !VungleAds.Companion.isInline(loadRequest.unitId)) {
            layoutParams = bannerInfo.createAdViewLayoutParams();
            VungleAdSize adSize = VungleAdSize.BANNER;
            // Size type 1 selects a leaderboard and 2 an MREC; any other value keeps the default
            // BANNER size.
            switch (adMetadata.type) {
                case 1:
                    adSize = VungleAdSize.BANNER_LEADERBOARD;
                    break;
                case 2:
                    adSize = VungleAdSize.MREC;
                    break;
            }
            ad = new VungleBannerView(Logger.instance.getContext(), loadRequest.unitId, adSize);
        } else {
            layoutParams = bannerInfo.createAdViewLayoutParams();
            // The inline size is built from the requested width and height rather than from a
            // preset size.
            ad = new VungleBannerView(Logger.instance.getContext(), loadRequest.unitId, VungleAdSize.Companion.getAdSizeWithWidthAndHeight(adMetadata.width, adMetadata.height));
        }
        ad.setAdListener(this);
        // Layout params come from the request, so the view has its intended size before it is
        // attached.
        ad.setLayoutParams(layoutParams);
        ad.load(loadRequest.payload);
        this.bannerView = ad;
    }

    @Override // com.velvovik.mediation.core.MediationAdapter
    public void destroy() {
        super.destroy();
        VungleBannerView view = this.bannerView;
        if (view != null) {
            // The field is cleared before teardown, so a second destroy finds null and does
            // nothing.
            this.bannerView = null;
            view.setAdListener(null);
            // Teardown of the view is posted to the main thread instead of running in the calling
            // thread.
            MainThread.post(new ActionRunnable(view, 21));
        }
    }

    @Override // com.vungle.ads.BaseAdListener
    public void onAdClicked(BaseAd baseAd) {
        baseAd.getClass();
        MediationAdListener contentCallback = getAdListener();
        if (contentCallback != null) {
            contentCallback.onAdClicked(this);
        }
    }

    @Override // com.vungle.ads.BaseAdListener
    public void onAdEnd(BaseAd baseAd) {
        baseAd.getClass();
    }

    @Override // com.vungle.ads.BaseAdListener
    public void onAdFailedToLoad(BaseAd baseAd, VungleError vungleError) {
        baseAd.getClass();
        vungleError.getClass();
        BannerRequest request = this.adRequest;
        if (request != null) {
            ((AdRequest) request).onFailure(Conversions.toAdError(vungleError));
        }
        // Cleared even when it was already null, so only the first load result reaches the
        // request.
        this.adRequest = null;
    }

    @Override // com.vungle.ads.BaseAdListener
    public void onAdFailedToPlay(BaseAd baseAd, VungleError vungleError) {
        baseAd.getClass();
        vungleError.getClass();
        MediationAdListener contentCallback = getAdListener();
        if (contentCallback != null) {
            contentCallback.onAdFailedToShow(this, Conversions.toAdError(vungleError));
        }
    }

    @Override // com.vungle.ads.BaseAdListener
    public void onAdImpression(BaseAd baseAd) {
        baseAd.getClass();
        MediationAdListener contentCallback = getAdListener();
        if (contentCallback != null) {
            contentCallback.onAdImpression(this);
        }
    }

    @Override // com.vungle.ads.BaseAdListener
    public void onAdLeftApplication(BaseAd baseAd) {
        baseAd.getClass();
    }

    @Override // com.vungle.ads.BaseAdListener
    public void onAdLoaded(BaseAd baseAd) {
        baseAd.getClass();
        // creativeId is stored before the null check, so it is updated even if the request has
        // already been consumed.
        this.creativeId = baseAd.getCreativeId();
        BannerRequest request = this.adRequest;
        if (request != null) {
            ((BannerAdRequest) request).onLoadedAd(this, null);
        }
        this.adRequest = null;
    }

    @Override // com.vungle.ads.BaseAdListener
    public void onAdStart(BaseAd baseAd) {
        baseAd.getClass();
    }
}
