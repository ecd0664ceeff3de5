/*
 * Loads a bidding InMobi native ad. Unlike the other formats, the configuration is the one stored
 * by the base constructor, not a per-call argument. Its extras, parsed under "c_google", go onto
 * the holder's InMobiNative with empty keywords before loading from the bid response bytes.
 */
package app.mediation.inmobi;

import adapterbase.NativeAdapterBase;

import com.google.android.gms.ads.mediation.MediationAdConfiguration;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration;
import com.inmobi.ads.InMobiNative;

import extras.MediationDataParser;

import holders.NativeHolder;

import java.util.HashMap;

import mediation.AdEventListener;
import mediation.AdRequestParams;

public final class InMobiNativeAdapter extends NativeAdapterBase {
    public InMobiNativeAdapter(MediationNativeAdConfiguration adConfiguration, MediationAdLoadCallback callback, AdEventListener eventListener, AdRequestParams requestParams) {
        super(adConfiguration, callback, eventListener, requestParams);
    }

    @Override
    public final void loadNativeAd(NativeHolder holder) {
        // Reads the configuration saved at construction, so a load uses the configuration the
        // adapter was built with.
        MediationAdConfiguration configuration = this.adConfiguration;

        HashMap params = (HashMap) MediationDataParser.parse(configuration.getContext(), "c_google", configuration.getMediationExtras()).params;

        ((InMobiNative) holder.ad).setExtras(params);

        InMobiNative nativeAd = (InMobiNative) holder.ad;
        nativeAd.setKeywords("");
        // The bid response string is encoded with the platform default charset and passed whole to
        // load.
        nativeAd.load(configuration.getBidResponse().getBytes());
    }
}
