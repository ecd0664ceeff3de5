/* Stand-in for the Audience Network SDK class NativeAdOptionsViewPosition: the corner for the ad options mark. */
package com.facebook.ads;

public enum NativeAdOptionsViewPosition {
    TOP_LEFT,
    TOP_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_RIGHT
}
