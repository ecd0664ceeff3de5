/* Stand-in for IronSource SDK class BigoBannerAdapter: a banner adapter; a destroys its banner (detaches and drops the view). */
package com.ironsource.adapters.bigo.banner;

import android.view.View;
import android.view.ViewGroup;

public class BigoBannerAdapter {
    public View bannerView;

    public static void a(BigoBannerAdapter adapter) {
        View view = adapter.bannerView;
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        adapter.bannerView = null;
    }
}
