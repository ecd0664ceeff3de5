/*
 * A single request type serves fullscreen, rewarded, native and app open loads by implementing
 * each of those request interfaces.
 */
package com.velvovik.internal.content.screen;

import com.velvovik.internal.content.nativead.AdRequest;
import com.velvovik.mediation.core.AppOpenRequest;
import com.velvovik.mediation.core.FullscreenAdRequest;
import com.velvovik.mediation.core.FullscreenRequest;
import com.velvovik.mediation.core.LoadCallback;
import com.velvovik.mediation.core.NativeRequest;
import com.velvovik.mediation.core.RewardedRequest;

/** A request for a fullscreen, native or app open ad. */
public final class ScreenAdRequest extends AdRequest
        implements FullscreenRequest, FullscreenAdRequest, LoadCallback, NativeRequest, RewardedRequest, AppOpenRequest {
    public ScreenAdRequest(int sourceType, String key) {
        super(sourceType, key);
    }

    @Override
    public void onSuccess(com.velvovik.mediation.core.MediationAd ad) {
        // A direct success is forwarded as a loaded ad, with null for onLoadedAd's second
        // argument.
        onLoadedAd(ad, null);
    }
}
