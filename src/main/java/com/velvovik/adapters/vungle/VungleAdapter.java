/* Vungle's mediation adapter: creates the banner, native and fullscreen ads, and hands the bidding token on as signals. */
package com.velvovik.adapters.vungle;

import com.velvovik.internal.content.nativead.AdRequest;
import com.velvovik.internal.services.Logger;
import com.velvovik.mediation.core.AdRequestable;
import com.velvovik.mediation.core.BannerRequest;
import com.velvovik.mediation.core.LoadCallback;
import com.velvovik.mediation.core.MediationAdapter;
import com.velvovik.mediation.core.MediationLoadResult;
import com.velvovik.mediation.core.NativeRequest;
import com.velvovik.mediation.core.RewardedRequest;
import com.vungle.ads.NativeAd;
import com.vungle.ads.RewardedAd;
import com.vungle.ads.VungleAds;

public final class VungleAdapter extends MediationAdapter {
    @Override
    public MediationLoadResult loadAd(BannerRequest request) {
        // The banner path only creates a BannerAdAdapter and starts no load here.
        return new BannerAdAdapter();
    }

    @Override
    public MediationLoadResult loadAd(NativeRequest request) {
        // The listener keeps the request and the NativeAd. The request must be both an
        // AdRequestable and an AdRequest.
        NativeAdLoadListener listener = new NativeAdLoadListener();
        listener.adRequest = (AdRequestable) request;
        listener.nativeAd = new NativeAd(Logger.instance.getContext(), ((AdRequest) request).unitId);
        // The listener is attached before load, so the load result reaches it; the payload goes to
        // load as the bid.
        listener.nativeAd.setAdListener(listener);
        listener.nativeAd.load(((AdRequest) request).payload);
        return listener;
    }

    @Override
    public MediationLoadResult loadAd(RewardedRequest request) {
        // Rewarded requests get a RewardedAd built for the unit id, and the request itself acts as
        // the LoadCallback.
        return new InterstitialAdAdapter(new RewardedAd(Logger.instance.getContext(), ((AdRequest) request).unitId), (LoadCallback) request);
    }

    @Override
    public MediationLoadResult loadAd(AdRequest request) {
        return new InterstitialAdAdapter((LoadCallback) request);
    }

    @Override
    public void collectSignals(AdRequest request) {
        // The bidding token arrives asynchronously. The BidTokenListener keeps the request so it
        // can pass the token on as signals.
        VungleAds.Companion.getBiddingToken(Logger.instance.getContext(), new BidTokenListener(request));
    }
}
