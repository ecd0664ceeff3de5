/* Stand-in for Fyber SDK InneractiveFullscreenAdEventsListenerWithImpressionData: display events of a fullscreen ad. */
package com.fyber.inneractive.sdk.external;

public interface InneractiveFullscreenAdEventsListenerWithImpressionData extends InneractiveUnitController.EventsListener {
    void onAdDismissed(InneractiveAdSpot spot);
}
