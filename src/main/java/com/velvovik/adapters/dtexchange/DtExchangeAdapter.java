/* DT Exchange's mediation adapter: creates the fullscreen, native and banner ads, which start loading at once. */
package com.velvovik.adapters.dtexchange;

import com.fyber.inneractive.sdk.external.InneractiveAdRequest;
import com.fyber.inneractive.sdk.external.InneractiveAdSpotManager;
import com.fyber.inneractive.sdk.external.InneractiveAdViewUnitController;
import com.velvovik.internal.content.nativead.AdRequest;
import com.velvovik.mediation.core.AdRequestable;
import com.velvovik.mediation.core.BannerRequest;
import com.velvovik.mediation.core.FullscreenRequest;
import com.velvovik.mediation.core.MediationAdapter;
import com.velvovik.mediation.core.MediationLoadResult;
import com.velvovik.mediation.core.NativeRequest;
import com.velvovik.mediation.core.RewardedRequest;

public final class DtExchangeAdapter extends MediationAdapter {
    @Override
    public MediationLoadResult loadAd(BannerRequest request) {
        // The banner request must also be an AdRequest, which is the cast below. The adapter
        // object keeps the request and the spot, and it listens for both unit events and request
        // results.
        InneractiveBannerAdapter ad = new InneractiveBannerAdapter();
        ad.pendingRequest = request;
        ad.adSpot = InneractiveAdSpotManager.get().createSpot();
        InneractiveAdViewUnitController controller = new InneractiveAdViewUnitController();
        // Both listeners are set before loadAd or requestAd, so the outcome of the load reaches
        // the adapter.
        controller.setEventsListener(ad);
        ad.adSpot.addUnitController(controller);
        ad.adSpot.setRequestListener(ad);
        AdRequest info = (AdRequest) request;
        // When there is a bid payload, the spot loads that payload; otherwise it requests an ad by
        // the unit id.
        if (info.payload != null) {
            ad.adSpot.loadAd(info.payload);
        } else {
            ad.adSpot.requestAd(new InneractiveAdRequest(info.unitId));
        }
        // The result is returned before loading ends; success or failure arrives later through the
        // listeners.
        return ad;
    }

    @Override
    public MediationLoadResult loadAd(NativeRequest request) {
        return new DtExchangeNativeLoader((AdRequestable) request);
    }

    @Override
    public MediationLoadResult loadAd(RewardedRequest request) {
        // Rewarded requests and AdRequest requests both become a DtExchangeFullscreenAd, so the
        // request must also be a FullscreenRequest.
        return new DtExchangeFullscreenAd((FullscreenRequest) request);
    }

    @Override
    public MediationLoadResult loadAd(AdRequest request) {
        return new DtExchangeFullscreenAd((FullscreenRequest) request);
    }
}
