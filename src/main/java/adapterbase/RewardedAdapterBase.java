/*
 * Base of the InMobi rewarded adapter: loadAd creates the InMobiInterstitial for the configured
 * placement and hands it to loadRewardedAd; showAd shows it, and its unlocked reward reaches the
 * Google callback as video completion then earned reward.
 */
package adapterbase;

import android.content.Context;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.inmobi.ads.InMobiInterstitial;

import holders.InterstitialHolder;

import mediation.AdEventListener;
import mediation.AdRequestParams;

public abstract class RewardedAdapterBase extends InMobiAdapterBase<InMobiInterstitial, MediationRewardedAdCallback> implements MediationRewardedAd {
    private InMobiInterstitial interstitial;

    public RewardedAdapterBase(MediationAdLoadCallback callback, AdEventListener eventListener, AdRequestParams requestParams) {
        super(callback);
    }

    public abstract void loadRewardedAd(InterstitialHolder holder, MediationRewardedAdConfiguration configuration);

    public final void loadAd(MediationRewardedAdConfiguration configuration) {
        long placementId = placementId(configuration);
        if (placementId > 0) {
            interstitial = new InMobiInterstitial(placementId, this);
            loadRewardedAd(new InterstitialHolder(interstitial), configuration);
        }
    }

    @Override
    public void showAd(Context context) {
        interstitial.show();
    }

    @Override
    public void onRewardsUnlocked(InMobiInterstitial ad) {
        adCallback.onVideoComplete();
        adCallback.onUserEarnedReward();
    }
}
