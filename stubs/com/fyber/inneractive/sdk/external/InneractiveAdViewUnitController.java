/* Stand-in for Fyber SDK InneractiveAdViewUnitController: binds the banner's view into a container and reports its impression. */
package com.fyber.inneractive.sdk.external;

import android.view.View;
import android.view.ViewGroup;

public class InneractiveAdViewUnitController extends InneractiveUnitController {
    public void setEventsListener(InneractiveAdViewEventsListenerWithImpressionData listener) {
        eventsListener = listener;
    }

    public void bindView(ViewGroup container) {
        container.addView(new View(container.getContext()), new ViewGroup.LayoutParams(-1, -1));
        reportImpression();
    }
}
