// Stand-in for Google Mobile Ads SDK native ad mapping: a loaded native ad gives its texts and takes clicks.
package com.google.android.gms.ads.mediation;

import android.view.View;

public interface MediationNativeAd {
    String getHeadline();

    String getBody();

    String getCallToAction();

    void handleClick(View view);
}
