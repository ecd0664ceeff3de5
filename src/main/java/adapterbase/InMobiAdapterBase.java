/*
 * What the four InMobi adapter bases share: reads the placement id from the Google server
 * parameters (a missing or invalid one fails the load callback), answers the load callback with the
 * ad or the InMobi error, and passes the InMobi ad's events on to the Google ad callback.
 */
package adapterbase;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdCallback;
import com.google.android.gms.ads.mediation.MediationAdConfiguration;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.inmobi.ads.InMobiAdListener;

abstract class InMobiAdapterBase<T, C extends MediationAdCallback> implements InMobiAdListener<T> {
    static final String PLACEMENT_ID = "placementid";
    static final int ERROR_INVALID_PLACEMENT = 101;
    static final int ERROR_NO_FILL = 3;

    private final MediationAdLoadCallback loadCallback;
    C adCallback;

    InMobiAdapterBase(MediationAdLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    // Returns 0 after failing the load when the id is missing, not a number or not above 0.
    final long placementId(MediationAdConfiguration configuration) {
        String value = configuration.getServerParameters().getString(PLACEMENT_ID);
        long placementId = 0;
        try {
            placementId = Long.parseLong(value);
        } catch (NumberFormatException ignored) {
        }
        if (placementId <= 0) {
            loadCallback.onFailure(new AdError(ERROR_INVALID_PLACEMENT, "Missing or invalid placement id: " + value));
        }
        return placementId;
    }

    @Override
    public void onAdLoadSucceeded(T ad) {
        adCallback = (C) loadCallback.onSuccess(this);
    }

    @Override
    public void onAdLoadFailed(T ad, String message) {
        loadCallback.onFailure(new AdError(ERROR_NO_FILL, message));
    }

    @Override
    public void onAdDisplayed(T ad) {
        adCallback.onAdOpened();
    }

    @Override
    public void onAdImpression(T ad) {
        adCallback.reportAdImpression();
    }

    @Override
    public void onAdClicked(T ad) {
        adCallback.reportAdClicked();
    }

    @Override
    public void onAdDismissed(T ad) {
        adCallback.onAdClosed();
    }
}
