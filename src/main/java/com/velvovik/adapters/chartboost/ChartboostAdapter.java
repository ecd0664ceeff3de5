/* Chartboost's mediation adapter: a ChartboostAd for banner, interstitial and rewarded requests, caching at once. */
package com.velvovik.adapters.chartboost;

import com.chartboost.sdk.Mediation;
import com.velvovik.internal.content.nativead.AdRequest;
import com.velvovik.mediation.core.BannerRequest;
import com.velvovik.mediation.core.MediationAdapter;
import com.velvovik.mediation.core.MediationLoadResult;
import com.velvovik.mediation.core.RewardedRequest;

public final class ChartboostAdapter extends MediationAdapter {
    /**
     * One Mediation object, created with "CAS", is shared by every ChartboostAd this adapter
     * creates.
     */
    private final Mediation mediation = new Mediation("CAS");

    @Override
    public MediationLoadResult loadAd(BannerRequest request) {
        // Banner, rewarded and AdRequest requests all go to the same ChartboostAd constructor with
        // the shared Mediation. The ad is returned at once, and the load result comes back through
        // it.
        return new ChartboostAd(request, mediation);
    }

    @Override
    public MediationLoadResult loadAd(RewardedRequest request) {
        return new ChartboostAd(request, mediation);
    }

    @Override
    public MediationLoadResult loadAd(AdRequest request) {
        return new ChartboostAd(request, mediation);
    }
}
