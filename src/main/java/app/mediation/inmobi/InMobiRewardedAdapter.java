/*
 * Loads a bidding InMobi rewarded ad through an InMobiInterstitial held in the same
 * InterstitialHolder type the interstitial format uses. Extras parsed under "c_google" are set,
 * keywords are cleared to an empty string, then the bid response bytes start the load.
 */
package app.mediation.inmobi;

import adapterbase.RewardedAdapterBase;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.inmobi.ads.InMobiInterstitial;

import extras.MediationDataParser;

import holders.InterstitialHolder;

import java.util.HashMap;

import mediation.AdEventListener;
import mediation.AdRequestParams;

public final class InMobiRewardedAdapter extends RewardedAdapterBase {
    public InMobiRewardedAdapter(MediationAdLoadCallback callback, AdEventListener eventListener, AdRequestParams requestParams) {
        super(callback, eventListener, requestParams);
    }

    @Override
    public final void loadRewardedAd(InterstitialHolder holder, MediationRewardedAdConfiguration configuration) {
        HashMap params = (HashMap) MediationDataParser.parse(configuration.getContext(), "c_google", configuration.getMediationExtras()).params;

        ((InMobiInterstitial) holder.ad).setExtras(params);

        // Same object as the cast above; extras must be set before load so the request carries
        // them.
        InMobiInterstitial interstitial = (InMobiInterstitial) holder.ad;
        interstitial.setKeywords("");
        // The bid response is encoded with the platform default charset before loading.
        interstitial.load(configuration.getBidResponse().getBytes());
    }
}
