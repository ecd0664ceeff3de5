/*
 * Wraps an Inneractive ad spot as a mediation banner. The spot's request callbacks settle the
 * pending BannerRequest once. After a successful load, getAdView binds the spot's selected view
 * controller into a new RelativeLayout sized by the request. Display events from the SDK (click,
 * expand, collapse, error) are forwarded to whatever mediation listener getAdListener returns at
 * that moment. destroy releases the spot after the base cleanup.
 */
package com.velvovik.adapters.dtexchange;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvovik.internal.content.banner.BannerAdRequest;
import com.velvovik.internal.content.nativead.AdRequest;
import com.velvovik.internal.services.Logger;
import com.velvovik.mediation.api.MediationAdListener;
import com.velvovik.mediation.core.BannerRequest;
import com.velvovik.mediation.core.MediationAdBase;
import com.velvovik.mediation.core.MediationBannerAd;
import com.velvovik.mediation.core.MediationLoadResult;
import com.fyber.inneractive.sdk.external.ImpressionData;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdViewEventsListenerWithImpressionData;
import com.fyber.inneractive.sdk.external.InneractiveAdViewUnitController;
import com.fyber.inneractive.sdk.external.InneractiveErrorCode;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenUnitController;
import com.fyber.inneractive.sdk.external.InneractiveUnitController;
import errors.AdError2;

public final class InneractiveBannerAdapter extends MediationAdBase
        implements MediationLoadResult, MediationBannerAd,
        InneractiveAdSpot.RequestListener,
        InneractiveAdViewEventsListenerWithImpressionData {

    /**
     * Request awaiting a load result. The first success or failure callback clears it, so each
     * request gets at most one outcome.
     */
    public BannerRequest pendingRequest;
    /**
     * getAdView and destroy dereference this without a null check, so it must be assigned before
     * either is called.
     */
    public InneractiveAdSpot adSpot;

    @Override
    public final void destroy() {
        super.destroy();
        adSpot.destroy();
    }

    @Override
    public final View getAdView(@NonNull BannerRequest request, @NonNull MediationAdListener listener) {
        InneractiveAdViewUnitController adView = null;
        // Only an ad-view controller can render inline. Any other unit type leaves adView null,
        // and null is returned.
        InneractiveUnitController adUnit = adSpot.getSelectedUnitController();

        if (adUnit instanceof InneractiveAdViewUnitController) {
            adView = (InneractiveAdViewUnitController) adUnit;
        }

        if (adView == null || !adSpot.isReady()) {
            onMessage("Not ready");
            return null;
        }

        // The controller is bound into this fresh container, whose layout params come from the
        // banner request; the container, not the SDK view, is what callers get.
        RelativeLayout container = new RelativeLayout(Logger.instance.getContext());
        container.setLayoutParams(((BannerAdRequest) request).createAdViewLayoutParams());

        adView.bindView(container);

        return container;
    }

    @Override
    public final void onAdClicked(InneractiveAdSpot inneractiveAdSpot) {
        MediationAdListener listener = getAdListener();
        if (listener != null) listener.onAdClicked(this);
    }

    @Override
    public final void onAdImpression(InneractiveAdSpot inneractiveAdSpot) {
        // not used
    }

    /**
     * Impressions are reported only through this overload, which hands the SDK's impression data
     * to the shared helper.
     */
    @Override
    public final void onAdImpression(@NonNull InneractiveAdSpot inneractiveAdSpot, @NonNull ImpressionData impressionData) {
        DtExchangeUtils.reportImpression(this, impressionData);
    }

    /**
     * An expanded banner is reported as shown, and onAdCollapsed reports the matching close.
     */
    @Override
    public final void onAdExpanded(InneractiveAdSpot inneractiveAdSpot) {
        MediationAdListener listener = getAdListener();
        if (listener != null) listener.onAdShowed(this);
    }

    @Override
    public final void onAdResized(InneractiveAdSpot inneractiveAdSpot) {
        // not used
    }

    public final void onAdWillCloseInternalBrowser(InneractiveAdSpot inneractiveAdSpot) {
        // not used
    }

    @Override
    public final void onAdCollapsed(InneractiveAdSpot inneractiveAdSpot) {
        MediationAdListener listener = getAdListener();
        if (listener != null) listener.onAdClosed(this);
    }

    @Override
    public final void onAdWillOpenExternalApp(InneractiveAdSpot inneractiveAdSpot) {
        // not used
    }

    @Override
    public final void onAdEnteredErrorState(InneractiveAdSpot inneractiveAdSpot, InneractiveUnitController.AdDisplayError error) {
        // Only the fullscreen controller's AdExpiredError maps to EXPIRED. Any other error becomes
        // a generic error with message String.valueOf(error), for example "null" when error is
        // null.
        AdError2 reason;
        if (error instanceof InneractiveFullscreenUnitController.AdExpiredError) {
            reason = AdError2.EXPIRED;
        } else {
            reason = new AdError2(0, String.valueOf(error));
        }

        MediationAdListener listener = getAdListener();
        if (listener != null) listener.onShowFailed(this, reason);
    }

    @Override
    public final void onInneractiveFailedAdRequest(@NonNull InneractiveAdSpot inneractiveAdSpot, @Nullable InneractiveErrorCode error) {
        // The field is cleared after reporting either way, so a repeated failure callback does
        // nothing.
        BannerRequest request = pendingRequest;
        if (request != null) {
            ((AdRequest) request).onFailure(DtExchangeUtils.toAdError(error));
        }
        pendingRequest = null;
    }

    @Override
    public final void onInneractiveSuccessfulAdRequest(@NonNull InneractiveAdSpot inneractiveAdSpot) {
        // The request is cleared before reporting so a later callback cannot report twice. A
        // success while the spot is not ready is reported as NO_FILL.
        BannerRequest request = pendingRequest;
        if (request == null) return;
        pendingRequest = null;

        if (adSpot.isReady()) {
            ((BannerAdRequest) request).onLoadedAd(this, null);
        } else {
            ((AdRequest) request).onFailure(AdError2.NO_FILL);
        }
    }
}
