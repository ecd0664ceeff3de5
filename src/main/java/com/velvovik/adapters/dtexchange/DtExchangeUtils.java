/* Maps DT Exchange request errors to AdError2 and reports an ad's impression with its creative id. */
package com.velvovik.adapters.dtexchange;

import com.fyber.inneractive.sdk.external.ImpressionData;
import com.fyber.inneractive.sdk.external.InneractiveErrorCode;
import com.velvovik.mediation.api.MediationAdListener;
import com.velvovik.mediation.core.MediationAd;
import com.velvovik.mediation.core.Showable;

import errors.AdError2;

final class DtExchangeUtils {
    private DtExchangeUtils() {
    }

    /**
     * A null code gives code 0 with "Unknown error". Four codes map to shared AdError2 constants,
     * SPOT_DISABLED becomes code 10, and any other code gives code 0 with the enum constant's name
     * as its message.
     */
    static AdError2 toAdError(InneractiveErrorCode error) {
        if (error == null) return new AdError2(0, "Unknown error");
        switch (error) {
            case NO_FILL:
                return AdError2.NO_FILL;
            case CONNECTION_ERROR:
                return AdError2.NO_CONNECTION;
            case CONNECTION_TIMEOUT:
                return AdError2.TIMEOUT;
            case SDK_NOT_INITIALIZED:
                return AdError2.NOT_INITIALIZED;
            case SPOT_DISABLED:
                return new AdError2(10, "Spot disabled");
            default:
                return new AdError2(0, error.name());
        }
    }

    /** A fullscreen ad's impression is also its show. */
    static void reportImpression(MediationAd ad, ImpressionData data) {
        // The creative id is stored before the listener check, so it is kept even when no listener
        // is set.
        ad.creativeId = data.getCreativeId();
        MediationAdListener listener = ad.getListener();
        if (listener == null) return;
        // A Showable ad reports onAdShown before onAdImpression; other ads report only the
        // impression.
        if (ad instanceof Showable) listener.onAdShown(ad);
        listener.onAdImpression(ad);
    }
}
