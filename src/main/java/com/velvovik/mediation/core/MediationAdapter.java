/*
 * Base for a network's adapter: each loadAd overload fails its request as not implemented and
 * returns null, so a subclass overrides only the formats it serves. collectSignals by default
 * answers at once with an empty signal string. config and manager are public fields with no setter
 * here.
 */
package com.velvovik.mediation.core;

import com.velvovik.internal.content.AdConfig;
import com.velvovik.internal.content.nativead.AdRequest;
import com.velvovik.internal.main.AdapterManager;

/** A network's adapter: creates that network's ad for each format it serves. */
public abstract class MediationAdapter extends MediationAd {
    public AdConfig config;
    public AdapterManager manager;

    public AdConfig getConfig() {
        return config;
    }

    /**
     * The cast assumes each BannerRequest passed in is an AdRequest; any other kind throws
     * ClassCastException.
     */
    public MediationLoadResult loadAd(BannerRequest request) {
        ((AdRequest) request).failNotImplemented();
        return null;
    }

    public MediationLoadResult loadAd(NativeRequest request) {
        ((AdRequest) request).failNotImplemented();
        return null;
    }

    public MediationLoadResult loadAd(AppOpenRequest request) {
        ((AdRequest) request).failNotImplemented();
        return null;
    }

    public MediationLoadResult loadAd(RewardedRequest request) {
        ((AdRequest) request).failNotImplemented();
        return null;
    }

    public MediationLoadResult loadAd(AdRequest request) {
        request.failNotImplemented();
        return null;
    }

    /**
     * Subclasses that bid override this to report their token.
     */
    public void collectSignals(AdRequest request) {
        request.onSignalsCollected("");
    }
}
