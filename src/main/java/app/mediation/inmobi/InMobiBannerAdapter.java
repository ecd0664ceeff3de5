/*
 * Loads a bidding InMobi banner. loadBannerAd parses the mediation extras under the "c_google" tag
 * into a parameter map, applies it and an empty keyword string to the holder's InMobiBanner, then
 * loads from the bid response bytes.
 */
package app.mediation.inmobi;

import adapterbase.InMobiBannerAdapterBase;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;
import com.inmobi.ads.InMobiBanner;

import extras.MediationDataParser;

import java.util.HashMap;

import mediation.AdEventListener;
import mediation.AdRequestParams;
import mediation.BannerHolder;

public final class InMobiBannerAdapter extends InMobiBannerAdapterBase {
    public InMobiBannerAdapter(MediationAdLoadCallback callback, AdEventListener eventListener, AdRequestParams requestParams) {
        super(callback, eventListener, requestParams);
    }

    @Override
    public final void loadBannerAd(BannerHolder adapter, MediationBannerAdConfiguration adConfiguration) {
        // The cast needs the parsed params to be a HashMap, or a ClassCastException is thrown
        // before anything reaches the banner.
        HashMap params = (HashMap) MediationDataParser.parse(adConfiguration.getContext(), "c_google", adConfiguration.getMediationExtras()).params;

        InMobiBanner banner = adapter.banner;
        banner.setExtras(params);
        banner.setKeywords("");
        // getBytes() encodes the bid response with the platform default charset.
        banner.load(adConfiguration.getBidResponse().getBytes());
    }
}
