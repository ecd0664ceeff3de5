/*
 * Records the outcome of one waterfall unit's load on itself: a load stores the ad and sets state
 * 1, a failure stores the error and sets state 2, and reset returns to 0 for another round.
 */
package com.velvovik.internal.mediation;

import com.velvovik.internal.content.nativead.AdRequest;
import com.velvovik.mediation.api.AdCallbackListener;
import com.velvovik.mediation.core.MediationAd;
import com.velvovik.mediation.core.MediationAdapter;
import com.velvovik.mediation.core.MediationLoadResult;

import errors.AdError2;

/** One unit of the waterfall: its network adapter, its request and the ad it loaded. */
public abstract class MediationUnit extends MediationAd implements AdCallbackListener {
    public final MediationAdapter adapter;
    public final AdRequest adRequest;
    public MediationAd ad;
    public AdError2 error;

    protected MediationUnit(MediationAdapter adapter, AdRequest request) {
        this.adapter = adapter;
        this.adRequest = request;
    }

    @Override
    public void onLoadStarted(AdRequest request, MediationLoadResult work) {
    }

    @Override
    public void onAdLoaded(AdRequest request, MediationAd ad) {
        this.ad = ad;
        state = 1;
    }

    @Override
    public void onLoadFailed(AdRequest request, AdError2 error) {
        this.error = error;
        state = 2;
    }

    /** Loaded (1) or failed (2); a round in progress (10) is not. */
    public boolean isConsumed() {
        // State 0 after reset also counts as not consumed.
        return state == 1 || state == 2;
    }

    /**
     * Clears both outcomes so a stale ad or error does not carry into the next round.
     */
    public void reset() {
        ad = null;
        error = null;
        state = 0;
    }
}
