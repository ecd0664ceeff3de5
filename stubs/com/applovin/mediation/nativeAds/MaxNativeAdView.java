/* Stand-in for AppLovin SDK class MaxNativeAdView: a native ad view; c clears its rendered ad views. */
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.widget.FrameLayout;

public class MaxNativeAdView extends FrameLayout {
    public MaxNativeAdView(Context context) {
        super(context);
    }

    public static void c(MaxNativeAdView view) {
        view.removeAllViews();
    }
}
