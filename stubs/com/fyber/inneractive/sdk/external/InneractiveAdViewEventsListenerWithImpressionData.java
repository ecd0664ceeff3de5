/* Stand-in for Fyber SDK InneractiveAdViewEventsListenerWithImpressionData: display events of an inline or native ad. */
package com.fyber.inneractive.sdk.external;

public interface InneractiveAdViewEventsListenerWithImpressionData extends InneractiveUnitController.EventsListener {
    void onAdExpanded(InneractiveAdSpot spot);

    void onAdResized(InneractiveAdSpot spot);

    void onAdCollapsed(InneractiveAdSpot spot);
}
