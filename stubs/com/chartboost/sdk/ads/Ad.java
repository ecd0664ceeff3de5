/* Stand-in for Chartboost SDK Ad: an ad that caches by location (or bid) and shows. */
package com.chartboost.sdk.ads;

public interface Ad {
    void cache();

    void cache(String bidResponse);

    void show();

    void clearCache();
}
