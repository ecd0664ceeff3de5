/* The listener a Google banner view holds; destroyListener is told when the banner is destroyed. */
package com.velvovik.adapters.google;

import com.google.android.gms.ads.AdListener;
import com.velvovik.adapters.google.wrapper.BannerDestroyListener;

public class GoogleBannerListener extends AdListener {
    public BannerDestroyListener destroyListener;

    public GoogleBannerListener(BannerDestroyListener destroyListener) {
        this.destroyListener = destroyListener;
    }
}
