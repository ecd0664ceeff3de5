/*
 * Lets a load request report back to whoever issued it: its start, its failure with an error, or
 * its loaded ad, plus a tag for its log lines.
 */
package com.velvovik.mediation.api;

import com.velvovik.internal.content.nativead.AdRequest;
import com.velvovik.mediation.core.MediationAd;
import com.velvovik.mediation.core.MediationLoadResult;

import errors.AdError2;

/** Receives the outcome of one unit's load request. */
public interface AdCallbackListener {
    /**
     * Logger finds this method by reflection and uses its result as this listener's log tag.
     */
    String getLogTag();

    void onLoadStarted(AdRequest request, MediationLoadResult work);

    void onLoadFailed(AdRequest request, AdError2 error);

    void onAdLoaded(AdRequest request, MediationAd ad);
}
