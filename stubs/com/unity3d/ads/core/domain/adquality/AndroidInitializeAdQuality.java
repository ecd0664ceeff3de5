/* Stand-in for Unity Ads class AndroidInitializeAdQuality: a describes why ad quality failed to initialize. */
package com.unity3d.ads.core.domain.adquality;

public final class AndroidInitializeAdQuality {
    public static Object a(Throwable error) {
        return "Ad quality initialization failed: " + error;
    }
}
