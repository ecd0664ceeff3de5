package com.velvovik.mediation.core;

import com.velvovik.internal.content.nativead.AdRequest;

/** A fullscreen request: a loaded ad is handed back through it. */
public interface LoadCallback extends Loadable {
    default void onSuccess(MediationAd ad) {
        ((AdRequest) this).onLoadedAd(ad, null);
    }
}
