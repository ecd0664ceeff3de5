// Stand-in for Google Mobile Ads SDK class MediationInterstitialAd: a loaded interstitial shows itself.
package com.google.android.gms.ads.mediation;

import android.content.Context;

public interface MediationInterstitialAd {
    void showAd(Context context);
}
