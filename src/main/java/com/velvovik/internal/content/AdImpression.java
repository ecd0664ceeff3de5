/*
 * Records one shown ad with its source and the revenue value taken from the ad when the record is
 * created. attachAd later swaps in the ad and its view, while info keeps that first value.
 */
package com.velvovik.internal.content;

import com.velvovik.mediation.core.MediationAd;
import com.velvovik.mediation.core.MediationSource;

/** One shown ad: its unit and flags (2 shown, 32 attached to its view). */
public final class AdImpression {
    public MediationAd ad;
    public final MediationSource source;
    public final Object info;
    public volatile int flags;
    public Object view;

    public AdImpression(MediationAd ad, MediationSource source) {
        this.ad = ad;
        this.source = source;
        this.info = ad.revenue;
    }

    public void addFlags(int flags) {
        // Flags only accumulate: addFlags(2) then addFlags(32) leaves 34.
        this.flags |= flags;
    }

    public void attachAd(MediationAd ad, Object view) {
        this.ad = ad;
        this.view = view;
    }
}
