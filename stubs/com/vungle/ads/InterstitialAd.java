/* Stand-in for the Vungle SDK class InterstitialAd: a full-screen ad for a placement. The caller uses the constructor form with a defaulted ad config (config null, defaults mask 4, marker null); the stand-in has no ad config, so those three arguments are ignored. */
package com.vungle.ads;

import android.content.Context;

public final class InterstitialAd extends BaseFullscreenAd {

    public InterstitialAd(Context context, String placementId, Object adConfig, int defaults, Object marker) {
        super(context, placementId);
    }
}
