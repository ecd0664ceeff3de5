/* Stand-in for Fyber SDK NativeAdUnitController: the unit controller of a native ad. */
package com.fyber.inneractive.sdk.external;

public class NativeAdUnitController extends InneractiveUnitController {
    public void setEventsListener(InneractiveAdViewEventsListenerWithImpressionData listener) {
        eventsListener = listener;
    }
}
