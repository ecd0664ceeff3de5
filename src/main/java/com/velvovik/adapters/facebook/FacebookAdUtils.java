/*
 * Shared Facebook SDK helpers. One attaches a watermark from the request's extras to an ad as
 * mediation-data hints. The other maps a Facebook load error code to the mediation error type.
 */
package com.velvovik.adapters.facebook;

import com.velvovik.internal.content.ExtrasHolder;
import com.velvovik.mediation.core.Loadable;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.ExtraHints;
import errors.AdError2;

public abstract class FacebookAdUtils {

    public static final void applyWatermark(Ad ad, Loadable request) {
        // When the parameter is absent, no hints are set; any other value is passed as its
        // toString.
        Object watermark = ((ExtrasHolder) request).getParameter("meta_watermark");
        String mediationName = watermark != null ? watermark.toString() : null;
        if (mediationName != null) {
            ad.setExtraHints(new ExtraHints.Builder()
                    .mediationData(mediationName)
                    .build());
        }
    }

    public static final AdError2 toLoadError(AdError fbError) {
        // Codes 7001 and 7003 and any unlisted code map by value; 7003 and unlisted codes keep the
        // SDK's message.
        switch (fbError.getErrorCode()) {
            case AdError.NETWORK_ERROR_CODE:
                return AdError2.NO_CONNECTION;

            case AdError.NO_FILL_ERROR_CODE:
                return AdError2.NO_FILL;

            case 7001:
                return AdError2.REQUEST_LIMITED;

            case 7003:
                return new AdError2(10, fbError.getErrorMessage());

            default:
                return new AdError2(0, fbError.getErrorMessage());
        }
    }
}
