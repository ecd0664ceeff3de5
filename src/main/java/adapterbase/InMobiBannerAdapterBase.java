/*
 * Base of the InMobi banner adapter: loadAd creates the InMobiBanner for the configured placement
 * and hands it to loadBannerAd; once loaded, the banner is the Google banner's view.
 */
package adapterbase;

import android.view.View;

import com.google.android.gms.ads.mediation.MediationAdCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;
import com.inmobi.ads.InMobiBanner;

import mediation.AdEventListener;
import mediation.AdRequestParams;
import mediation.BannerHolder;

public abstract class InMobiBannerAdapterBase extends InMobiAdapterBase<InMobiBanner, MediationAdCallback> implements MediationBannerAd {
    private InMobiBanner banner;

    public InMobiBannerAdapterBase(MediationAdLoadCallback callback, AdEventListener eventListener, AdRequestParams requestParams) {
        super(callback);
    }

    public abstract void loadBannerAd(BannerHolder adapter, MediationBannerAdConfiguration adConfiguration);

    public final void loadAd(MediationBannerAdConfiguration configuration) {
        long placementId = placementId(configuration);
        if (placementId > 0) {
            banner = new InMobiBanner(configuration.getContext(), placementId, this);
            loadBannerAd(new BannerHolder(banner), configuration);
        }
    }

    @Override
    public View getView() {
        return banner;
    }
}
