/* Stand-in for Fyber SDK InneractiveUnitController: a spot's unit controller; tells its events listener of display events. */
package com.fyber.inneractive.sdk.external;

public abstract class InneractiveUnitController {
    InneractiveAdSpot spot;
    Object contentController;
    EventsListener eventsListener;

    public void addContentController(Object contentController) {
        this.contentController = contentController;
    }

    void reportImpression() {
        if (eventsListener == null) return;
        eventsListener.onAdImpression(spot);
        eventsListener.onAdImpression(spot, new ImpressionData(spot.spotId));
    }

    public interface EventsListener {
        void onAdImpression(InneractiveAdSpot spot);

        void onAdImpression(InneractiveAdSpot spot, ImpressionData data);

        void onAdClicked(InneractiveAdSpot spot);

        void onAdWillCloseInternalBrowser(InneractiveAdSpot spot);

        void onAdWillOpenExternalApp(InneractiveAdSpot spot);

        void onAdEnteredErrorState(InneractiveAdSpot spot, AdDisplayError error);
    }

    public static class AdDisplayError extends Exception {
        public AdDisplayError(String message) {
            super(message);
        }
    }
}
