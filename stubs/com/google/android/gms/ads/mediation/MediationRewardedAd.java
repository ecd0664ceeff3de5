// Stand-in for Google Mobile Ads SDK class MediationRewardedAd: a loaded rewarded ad shows itself.
package com.google.android.gms.ads.mediation;

import android.content.Context;

public interface MediationRewardedAd {
    void showAd(Context context);
}
