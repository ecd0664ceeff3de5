// Stand-in for Google Mobile Ads SDK class MediationAdCallback: receives the events of a loaded ad.
package com.google.android.gms.ads.mediation;

public interface MediationAdCallback {
    void onAdOpened();

    void onAdClosed();

    void reportAdImpression();

    void reportAdClicked();
}
