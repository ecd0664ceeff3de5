/* Stand-in for IronSource SDK class ChartboostBannerAdapter: a banner adapter; b destroys its banner (detaches and drops the view). */
package com.ironsource.adapters.chartboost.banner;

import android.view.View;
import android.view.ViewGroup;

public class ChartboostBannerAdapter {
    public View bannerView;

    public static void b(ChartboostBannerAdapter adapter) {
        View view = adapter.bannerView;
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        adapter.bannerView = null;
    }
}
