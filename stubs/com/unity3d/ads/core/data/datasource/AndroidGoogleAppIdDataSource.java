/* Stand-in for Unity Ads class AndroidGoogleAppIdDataSource: a gives the Google app id it holds. */
package com.unity3d.ads.core.data.datasource;

public final class AndroidGoogleAppIdDataSource {
    public final String appId;

    public AndroidGoogleAppIdDataSource(String appId) {
        this.appId = appId;
    }

    public static Object a(AndroidGoogleAppIdDataSource source) {
        return source.appId;
    }
}
