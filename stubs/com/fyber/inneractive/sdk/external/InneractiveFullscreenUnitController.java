/* Stand-in for Fyber SDK InneractiveFullscreenUnitController: show reports impression, reward (when listened for) and dismiss once; again, AdExpiredError. */
package com.fyber.inneractive.sdk.external;

import android.app.Activity;

public class InneractiveFullscreenUnitController extends InneractiveUnitController {
    private InneractiveFullScreenAdRewardedListener rewardedListener;

    public void setEventsListener(InneractiveFullscreenAdEventsListenerWithImpressionData listener) {
        eventsListener = listener;
    }

    public void setRewardedListener(InneractiveFullScreenAdRewardedListener listener) {
        rewardedListener = listener;
    }

    /**
     * This stub ignores the activity and fires impression, reward and dismissal at once, unlike
     * Fyber, where they follow the user's viewing.
     */
    public void show(Activity activity) {
        InneractiveFullscreenAdEventsListenerWithImpressionData listener = (InneractiveFullscreenAdEventsListenerWithImpressionData) eventsListener;
        if (!spot.ready) {
            listener.onAdEnteredErrorState(spot, new AdExpiredError());
            return;
        }
        spot.ready = false;
        reportImpression();
        if (rewardedListener != null) rewardedListener.onAdRewarded(spot);
        listener.onAdDismissed(spot);
    }

    public static class AdExpiredError extends AdDisplayError {
        public AdExpiredError() {
            super("Ad expired");
        }
    }
}
