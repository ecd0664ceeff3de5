/* Stand-in for the Vungle SDK class RewardedAd: a full-screen ad that earns its reward when it is closed after it played, then reports the end. */
package com.vungle.ads;

import android.content.Context;

public final class RewardedAd extends BaseFullscreenAd {

    public RewardedAd(Context context, String placementId) {
        super(context, placementId);
    }

    @Override
    void onClosed() {
        notifyListener(l -> {
            if (l instanceof RewardedAdListener) ((RewardedAdListener) l).onAdRewarded(this);
        });
        super.onClosed();
    }
}
