/* A Google banner adapter: holds the banner view it shows. */
package com.velvovik.adapters.google;

import android.view.View;

public class GoogleBannerAdapter {
    public View bannerView;

    public GoogleBannerAdapter(View bannerView) {
        this.bannerView = bannerView;
    }
}
