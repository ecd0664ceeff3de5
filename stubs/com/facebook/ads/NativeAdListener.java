/* Stand-in for the Audience Network SDK class NativeAdListener: adds the media downloaded callback. */
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
