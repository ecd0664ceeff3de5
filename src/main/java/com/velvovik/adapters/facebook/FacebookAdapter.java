/* Audience Network's mediation adapter: creates the banner, native and fullscreen ads, which start loading at once. */
package com.velvovik.adapters.facebook;

import com.facebook.ads.AdSize;
import com.facebook.ads.FullScreenAd;
import com.velvovik.internal.content.banner.BannerAdRequest;
import com.velvovik.internal.content.nativead.AdRequest;
import com.velvovik.internal.services.Logger;
import com.velvovik.mediation.core.AdRequestable;
import com.velvovik.mediation.core.BannerRequest;
import com.velvovik.mediation.core.FullscreenAdRequest;
import com.velvovik.mediation.core.MediationAdapter;
import com.velvovik.mediation.core.MediationLoadResult;
import com.velvovik.mediation.core.NativeRequest;
import com.velvovik.mediation.core.RewardedRequest;

import ads.AdMetadata;

public final class FacebookAdapter extends MediationAdapter {
    @Override
    public MediationLoadResult loadAd(BannerRequest request) {
        // The banner request must be a BannerAdRequest. Its dp size becomes the Audience Network
        // AdSize, so BANNER gives 320 by 50.
        AdMetadata size = ((BannerAdRequest) request).size;
        return new FacebookBannerAdapter(request, new AdSize(size.width, size.height));
    }

    @Override
    public MediationLoadResult loadAd(NativeRequest request) {
        return new FacebookNativeAdAdapter((AdRequestable) request);
    }

    @Override
    public MediationLoadResult loadAd(RewardedRequest request) {
        // Rewarded requests take the same fullscreen path as AdRequest, so they must also be
        // AdRequest instances.
        return loadAd((AdRequest) request);
    }

    @Override
    public MediationLoadResult loadAd(AdRequest request) {
        // The context comes from Logger.instance. The request must also be a FullscreenAdRequest
        // for the adapter below.
        FullScreenAd ad = new FullScreenAd(Logger.instance.getContext(), request.unitId);
        FacebookFullScreenAdapter adapter = new FacebookFullScreenAdapter((FullscreenAdRequest) request, ad);
        // The adapter is the ad listener, and the request's payload is passed as the bid. Loading
        // starts before the adapter is returned, and its result arrives through that listener.
        ad.loadAd(ad.buildLoadAdConfig().withAdListener(adapter).withBid(request.payload).build());
        return adapter;
    }
}
