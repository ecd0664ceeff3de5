// Stand-in for Google Mobile Ads SDK class MediationAdLoadCallback: takes the loaded ad (answering its event callback) or the error.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

public interface MediationAdLoadCallback<MediationAdT, MediationAdCallbackT> {
    MediationAdCallbackT onSuccess(MediationAdT ad);

    void onFailure(AdError error);
}
