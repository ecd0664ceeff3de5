/*
 * Loads a bidding InMobi interstitial. The mediation extras are parsed under the "c_google" tag
 * and set on the holder's InMobiInterstitial, keywords are cleared to an empty string, and the bid
 * response bytes start the load.
 */
package app.mediation.inmobi;

import adapterbase.InterstitialAdapterBase;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;
import com.inmobi.ads.InMobiInterstitial;

import extras.MediationDataParser;

import holders.InterstitialHolder;

import java.util.HashMap;

import mediation.AdEventListener;
import mediation.AdRequestParams;

public final class InMobiInterstitialAdapter extends InterstitialAdapterBase {
    public InMobiInterstitialAdapter(MediationAdLoadCallback callback, AdEventListener eventListener, AdRequestParams requestParams) {
        super(callback, eventListener, requestParams);
    }

    @Override
    public final void loadInterstitialAd(InterstitialHolder adapter, MediationInterstitialAdConfiguration adConfiguration) {
        HashMap params = (HashMap) MediationDataParser.parse(adConfiguration.getContext(), "c_google", adConfiguration.getMediationExtras()).params;

        ((InMobiInterstitial) adapter.ad).setExtras(params);

        // This is the same object cast just above: extras are set first, then keywords, and load
        // comes last so it runs with both applied.
        InMobiInterstitial interstitial = (InMobiInterstitial) adapter.ad;
        interstitial.setKeywords("");
        // getBytes() uses the platform default charset to encode the bid response.
        interstitial.load(adConfiguration.getBidResponse().getBytes());
    }
}
