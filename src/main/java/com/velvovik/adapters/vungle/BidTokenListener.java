/*
 * Passes the result of a Vungle bid-token request to a mediation request. A collected token is
 * handed over as signals, and an error message becomes an AdError2 with code 0 that is reported as
 * a failure. The listener must be an AdRequest, or either callback throws ClassCastException.
 */
package com.velvovik.adapters.vungle;

import com.velvovik.internal.content.nativead.AdRequest;
import com.velvovik.mediation.core.MediationRequest;
import com.vungle.ads.BidTokenCallback;

import errors.AdError2;

public final class BidTokenListener implements BidTokenCallback {
    public final MediationRequest listener;

    public BidTokenListener(MediationRequest listener) {
        this.listener = listener;
    }

    @Override // com.vungle.ads.BidTokenCallback
    public void onBidTokenCollected(String token) {
        token.getClass();
        ((AdRequest) this.listener).onSignalsCollected(token);
    }

    @Override // com.vungle.ads.BidTokenCallback
    public void onBidTokenError(String error) {
        error.getClass();
        AdError2 adError = new AdError2(0, error);
        ((AdRequest) this.listener).onFailure(adError);
    }
}
