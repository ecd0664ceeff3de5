/*
 * Loads and shows one DT Exchange interstitial or rewarded ad for the mediation core. The
 * constructor creates a spot with a fullscreen unit controller that carries a video content
 * controller, and starts loading at once. It also makes this object the listener for request and
 * display events and, for rewarded requests, for reward events. The pending request receives the
 * first load result and is then cleared. show later presents the spot's selected controller in the
 * activity the listener supplies, and destroy releases the spot.
 */
package com.velvovik.adapters.dtexchange;

import android.app.Activity;

import com.velvovik.internal.content.nativead.AdRequest;
import com.velvovik.mediation.api.MediationAdListener;
import com.velvovik.mediation.core.BaseMediationAd;
import com.velvovik.mediation.core.FullscreenRequest;
import com.velvovik.mediation.core.MediationLoadResult;
import com.velvovik.mediation.core.MediationShowableAd;
import com.fyber.inneractive.sdk.external.ImpressionData;
import com.fyber.inneractive.sdk.external.InneractiveAdRequest;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdSpotManager;
import com.fyber.inneractive.sdk.external.InneractiveErrorCode;
import com.fyber.inneractive.sdk.external.InneractiveFullScreenAdRewardedListener;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListenerWithImpressionData;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenUnitController;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenVideoContentController;
import com.fyber.inneractive.sdk.external.InneractiveUnitController;
import errors.AdError2;

public final class DtExchangeFullscreenAd extends BaseMediationAd
        implements MediationLoadResult, MediationShowableAd,
        InneractiveAdSpot.RequestListener,
        InneractiveFullscreenAdEventsListenerWithImpressionData,
        InneractiveFullScreenAdRewardedListener {

    /**
     * Pending load request; null once a load result has been reported.
     */
    public FullscreenRequest request;
    public final InneractiveAdSpot spot;

    public DtExchangeFullscreenAd(FullscreenRequest request) {
        super();
        this.spot = InneractiveAdSpotManager.get().createSpot();

        this.request = request;
        InneractiveFullscreenUnitController unitController = new InneractiveFullscreenUnitController();
        InneractiveFullscreenVideoContentController contentController = new InneractiveFullscreenVideoContentController();
        unitController.addContentController(contentController);
        unitController.setEventsListener(this);
        // Source type 6 is rewarded. Only in that case is this object registered for reward
        // callbacks, so only then can onAdRewarded fire.
        if (((AdRequest) request).sourceType == 6) {
            unitController.setRewardedListener(this);
        }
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
    public void show(MediationAdListener listener) {
        InneractiveAdSpot spot = this.spot;
        // Showing needs the spot's selected controller to be a fullscreen controller and the spot
        // to be ready; if either check fails, NOT_READY is reported to the given listener.
        InneractiveUnitController unitController = spot.getSelectedUnitController();
        InneractiveFullscreenUnitController controller = unitController instanceof InneractiveFullscreenUnitController
                ? (InneractiveFullscreenUnitController) unitController : null;
        if (controller == null || !spot.isReady()) {
            listener.onAdFailedToShow(this, AdError2.NOT_READY);
            return;
        }
        Activity activity = listener.getActivity(this);
        // Without an activity the method returns without showing and without telling the listener
        // anything.
        if (activity == null)
            return;
        controller.show(activity);
    }

    @Override
    public void onInneractiveFailedAdRequest(InneractiveAdSpot adSpot, InneractiveErrorCode error) {
        FullscreenRequest request = this.request;
        if (request != null) {
            AdError2 adError = DtExchangeUtils.toAdError(error);
            ((AdRequest) request).onFailure(adError);
        }
        // Clearing the request after either outcome means only the first load callback reaches it.
        this.request = null;
    }

    @Override
    public void onInneractiveSuccessfulAdRequest(InneractiveAdSpot adSpot) {
        FullscreenRequest request = this.request;
        if (request != null) {
            request.onFullscreenAdLoaded(this);
        }
        this.request = null;
    }

    @Override
    public void onAdEnteredErrorState(InneractiveAdSpot adSpot, InneractiveUnitController.AdDisplayError adDisplayError) {
        MediationAdListener listener = getListener();
        if (listener != null) {
            // An expired-ad display error maps to EXPIRED; any other display error becomes code 0
            // with the error's string form.
            AdError2 adError = adDisplayError instanceof InneractiveFullscreenUnitController.AdExpiredError
                    ? AdError2.EXPIRED : new AdError2(0, String.valueOf(adDisplayError));
            listener.onAdFailedToShow(this, adError);
        }
    }

    @Override
    public void onAdImpression(InneractiveAdSpot adSpot, ImpressionData impressionData) {
        DtExchangeUtils.reportImpression(this, impressionData);
    }

    /**
     * The impression without data is ignored; impressions are reported only through the overload
     * that carries ImpressionData.
     */
    @Override
    public void onAdImpression(InneractiveAdSpot inneractiveAdSpot) {
    }

    @Override
    public void onAdClicked(InneractiveAdSpot adSpot) {
        MediationAdListener listener = getListener();
        if (listener != null) {
            listener.onAdClicked(this);
        }
    }

    @Override
    public void onAdDismissed(InneractiveAdSpot adSpot) {
        MediationAdListener listener = getListener();
        if (listener != null) {
            listener.onAdDismissed(this);
        }
    }

    @Override
    public void onAdWillOpenExternalApp(InneractiveAdSpot adSpot) {
    }

    @Override
    public void onAdWillCloseInternalBrowser(InneractiveAdSpot inneractiveAdSpot) {
    }

    @Override
    public void onAdRewarded(InneractiveAdSpot adSpot) {
        MediationAdListener listener = getListener();
        if (listener != null) {
            listener.onUserEarnedReward(this);
        }
    }

    @Override
    public void destroy() {
        // Base cleanup runs before the spot is destroyed.
        super.destroy();
        spot.destroy();
    }
}
