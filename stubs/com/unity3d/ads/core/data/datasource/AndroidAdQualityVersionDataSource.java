/* Stand-in for Unity Ads class AndroidAdQualityVersionDataSource: c gives the ad quality version; a, b, d describe why it could not be read. */
package com.unity3d.ads.core.data.datasource;

public final class AndroidAdQualityVersionDataSource {
    public final String version;

    public AndroidAdQualityVersionDataSource(String version) {
        this.version = version;
    }

    public static Object a(NoClassDefFoundError error) {
        return "Ad quality version unavailable: " + error;
    }

    public static Object b(ClassNotFoundException error) {
        return "Ad quality version unavailable: " + error;
    }

    public static Object c(AndroidAdQualityVersionDataSource source) {
        return source.version;
    }

    public static Object d(NoSuchMethodError error) {
        return "Ad quality version unavailable: " + error;
    }
}
