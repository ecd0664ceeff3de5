/*
 * Loads one DT Exchange native ad for a mediation request and reports the result to it. The
 * constructor creates a spot with a native unit controller that also handles video content,
 * registers itself as the request listener and starts loading at once. The first success or
 * failure callback clears the pending request, so the result is delivered only once.
 */
package com.velvovik.adapters.dtexchange;

import com.velvovik.internal.content.nativead.AdRequest;
import com.velvovik.mediation.core.AdRequestable;
import com.velvovik.mediation.core.MediationLoadResult;
import com.fyber.inneractive.sdk.external.InneractiveAdRequest;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdSpotManager;
import com.fyber.inneractive.sdk.external.InneractiveErrorCode;
import com.fyber.inneractive.sdk.external.NativeAdContent;
import com.fyber.inneractive.sdk.external.NativeAdUnitController;
import com.fyber.inneractive.sdk.external.NativeAdVideoContentController;
import errors.AdError2;

import java.util.Objects;

public final class DtExchangeNativeLoader extends InneractiveAdSpot.NativeAdRequestListener
        implements MediationLoadResult {

    /**
     * Pending request; null after the first result has been reported.
     */
    public AdRequestable listener;
    public final InneractiveAdSpot spot;

    public final NativeAdUnitController unitController;

    public DtExchangeNativeLoader(AdRequestable request) {
        this.listener = request;
        spot = InneractiveAdSpotManager.get().createSpot();
        unitController = new NativeAdUnitController();
        unitController.addContentController(new NativeAdVideoContentController());
        spot.addUnitController(unitController);
        spot.setRequestListener(this);

        AdRequest info = (AdRequest) request;
        String payload = info.payload;
        // A bid payload is loaded directly; without one, the ad is requested by unit id.
        if (payload != null) {
            spot.loadAd(payload);
        } else {
            spot.requestAd(new InneractiveAdRequest(info.unitId));
        }
    }

    @Override
    public void onInneractiveFailedAdRequest(InneractiveAdSpot adSpot, InneractiveErrorCode error) {
        AdRequestable listener = this.listener;
        if (listener != null) {
            AdError2 adError = DtExchangeUtils.toAdError(error);
            ((AdRequest) listener).onFailure(adError);
        }
        // Cleared even when it was already null, so a repeated failure callback does nothing. No
        // ad takes the spot over, so it is released here.
        this.listener = null;
        spot.destroy();
    }

    @Override
    public void onInneractiveSuccessfulNativeAdRequest(InneractiveAdSpot adSpot, NativeAdContent adContent) {
        AdRequestable listener = this.listener;
        if (listener == null) {
            return;
        }
        this.listener = null;

        // The new ad takes this loader's spot rather than the callback argument. It becomes the
        // unit controller's events listener before the request hears of it, so events fired after
        // registration reach the ad.
        DtExchangeNativeAd ad = new DtExchangeNativeAd(Objects.requireNonNull(spot), adContent);
        unitController.setEventsListener(ad);
        ((AdRequest) listener).onLoadedAd(ad, null);
    }
}
