/* Receives onBannerDestroyed() once its Google banner is destroyed. */
package com.velvovik.adapters.google.wrapper;

public interface BannerDestroyListener {
    void onBannerDestroyed();
}
