/* Stand-in for AppLovin SDK class MaxAdPlacer: places native ads in a feed; c clears the placed ads. */
package com.applovin.mediation.nativeAds.adPlacer;

import java.util.ArrayList;
import java.util.List;

public class MaxAdPlacer {
    public final List<Object> ads = new ArrayList<>();

    public static void c(MaxAdPlacer placer) {
        placer.ads.clear();
    }
}
