/*
 * Waits for the first pre-draw in which the view is shown, then tracks the ad's impression once
 * and unregisters itself. If the view is not shown, it keeps listening for later draws.
 */
package com.velvovik.internal.content;

import android.view.View;
import android.view.ViewTreeObserver;

import com.velvovik.mediation.MediationAd;

/** Tracks a native ad's impression the first time its view is drawn on screen. */
public final class AdViewObserver implements ViewTreeObserver.OnPreDrawListener {
    private final View view;
    private MediationAd ad;

    public AdViewObserver(View view, MediationAd ad) {
        this.view = view;
        this.ad = ad;
        // Registers in the constructor, so tracking starts as soon as the observer is created.
        view.getViewTreeObserver().addOnPreDrawListener(this);
    }

    @Override
    public boolean onPreDraw() {
        MediationAd target = ad;
        if (target != null && view.isShown()) {
            // Releasing before trackImpression clears ad, so a later pre-draw finds null and
            // cannot track a second impression.
            release();
            target.trackImpression(view);
        }
        // Returning true lets every draw go ahead.
        return true;
    }

    public void release() {
        ad = null;
        view.getViewTreeObserver().removeOnPreDrawListener(this);
    }
}
