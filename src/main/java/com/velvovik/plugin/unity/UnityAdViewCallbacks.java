package com.velvovik.plugin.unity;

import errors.AdError2;

/** Hands a banner event to its listener: 1 loaded, 2 failed, 6 clicked. */
public final class UnityAdViewCallbacks {
    public static void dispatch(UnityAdViewListener listener, int event, String message, int code) {
        if (event == 1) listener.onAdViewLoaded(listener.adView);
        else if (event == 2) listener.onAdViewFailed(listener.adView, new AdError2(code, message));
        else if (event == 6) listener.onAdViewClicked(listener.adView);
    }
}
