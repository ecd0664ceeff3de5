/*
 * Base of the InMobi interstitial adapter: loadAd creates the InMobiInterstitial for the configured
 * placement and hands it to loadInterstitialAd; showAd shows it.
 */
package adapterbase;

import android.content.Context;

import com.google.android.gms.ads.mediation.MediationAdCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;
import com.inmobi.ads.InMobiInterstitial;

import holders.InterstitialHolder;

import mediation.AdEventListener;
import mediation.AdRequestParams;

public abstract class InterstitialAdapterBase extends InMobiAdapterBase<InMobiInterstitial, MediationAdCallback> implements MediationInterstitialAd {
    private InMobiInterstitial interstitial;

    public InterstitialAdapterBase(MediationAdLoadCallback callback, AdEventListener eventListener, AdRequestParams requestParams) {
        super(callback);
    }

    /**
     * Subclasses start the InMobi load here; the holder wraps the interstitial that loadAd has
     * just created.
     */
    public abstract void loadInterstitialAd(InterstitialHolder adapter, MediationInterstitialAdConfiguration adConfiguration);

    /**
     * placementId has already failed the load callback and returned 0 when the id is missing or
     * invalid, so nothing is created or loaded in that case.
     */
    public final void loadAd(MediationInterstitialAdConfiguration configuration) {
        long placementId = placementId(configuration);
        if (placementId > 0) {
            // Passing this as the listener sends the interstitial's load and display events to the
            // base class callbacks, which answer the Google load callback and ad callback.
            interstitial = new InMobiInterstitial(placementId, this);
            loadInterstitialAd(new InterstitialHolder(interstitial), configuration);
        }
    }

    /**
     * The interstitial is set only by loadAd with a placement id above 0, so showAd needs that
     * load to have happened first; the Context is not used.
     */
    @Override
    public void showAd(Context context) {
        interstitial.show();
    }
}
