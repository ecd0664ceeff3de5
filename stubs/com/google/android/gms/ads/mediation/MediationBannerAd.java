// Stand-in for Google Mobile Ads SDK class MediationBannerAd: a loaded banner gives its view.
package com.google.android.gms.ads.mediation;

import android.view.View;

public interface MediationBannerAd {
    View getView();
}
