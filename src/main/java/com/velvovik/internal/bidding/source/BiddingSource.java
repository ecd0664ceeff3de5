/*
 * Lookup tables for ad source types, where each array is indexed by source type. INDEX maps a
 * source type to its format index: for example, source type 4 (medium rectangle) gives index 5.
 */
package com.velvovik.internal.bidding.source;

/**
 * The ad sources: 0 banner, 1 native, 2 banner view, 3 app open, 4 medium rectangle,
 * 5 interstitial, 6 rewarded, 7 inline banner.
 */
public final class BiddingSource {
    private static final int[] INDEX = {0, 1, 0, 2, 5, 4, 3, 6};
    private static final String[] KEYS = {"banner", "native", "banner", "appopen", "mrec", "inter", "reward", "inline"};
    private static final String[] NAMES = {"Banner", "Native", "Banner", "AppOpen", "MREC", "Interstitial", "Rewarded", "Inline"};

    public static int index(int sourceType) {
        return sourceType >= 0 && sourceType < INDEX.length ? INDEX[sourceType] : -1;
    }

    public static boolean isBanner(int sourceType) {
        int index = index(sourceType);
        // Format indexes 0, 5 and 6 come from source types 0 and 2, 4, and 7, so banner, banner
        // view, medium rectangle and inline banner count as banners.
        return index == 0 || index == 5 || index == 6;
    }

    public static boolean isBannerFormat(int sourceType) {
        return isBanner(sourceType);
    }

    public static String keyName(int sourceType) {
        // Unlike index and displayName, keyName has no range check, so sourceType must be between
        // 0 and 7.
        return KEYS[sourceType];
    }

    public static String displayName(int sourceType) {
        return sourceType >= 0 && sourceType < NAMES.length ? NAMES[sourceType] : "Unknown";
    }

    public static int formatFlag(int sourceType) {
        // One bit per format index: for example, source type 6 (rewarded) maps to index 3, which
        // gives the flag 8.
        return 1 << index(sourceType);
    }
}
