/* Stand-in for Chartboost SDK BannerCallback: the callbacks of a banner. */
package com.chartboost.sdk.callbacks;

public interface BannerCallback extends AdCallback {
}
