/* Stand-in for AppLovin SDK class MaxAdView: a banner view; destroy removes its ad views. */
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class MaxAdView extends FrameLayout {
    public MaxAdView(Context context) {
        super(context);
    }

    public void destroy() {
        removeAllViews();
    }
}
