/*
 * Base of the InMobi native adapter: keeps the configuration it was built with; loadAd creates the
 * InMobiNative for its placement and hands it to loadNativeAd. The loaded ad's texts and clicks
 * come from the InMobiNative.
 */
package adapterbase;

import android.view.View;

import com.google.android.gms.ads.mediation.MediationAdCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationNativeAd;
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration;
import com.inmobi.ads.InMobiNative;

import holders.NativeHolder;

import mediation.AdEventListener;
import mediation.AdRequestParams;

public abstract class NativeAdapterBase extends InMobiAdapterBase<InMobiNative, MediationAdCallback> implements MediationNativeAd {
    protected final MediationNativeAdConfiguration adConfiguration;
    private InMobiNative nativeAd;

    public NativeAdapterBase(MediationNativeAdConfiguration adConfiguration, MediationAdLoadCallback callback, AdEventListener eventListener, AdRequestParams requestParams) {
        super(callback);
        this.adConfiguration = adConfiguration;
    }

    public abstract void loadNativeAd(NativeHolder holder);

    public final void loadAd() {
        long placementId = placementId(adConfiguration);
        if (placementId > 0) {
            nativeAd = new InMobiNative(placementId, this);
            loadNativeAd(new NativeHolder(nativeAd));
        }
    }

    @Override
    public String getHeadline() {
        return nativeAd.getAdTitle();
    }

    @Override
    public String getBody() {
        return nativeAd.getAdDescription();
    }

    @Override
    public String getCallToAction() {
        return nativeAd.getAdCtaText();
    }

    @Override
    public void handleClick(View view) {
        nativeAd.reportAdClick();
    }
}
