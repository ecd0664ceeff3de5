/* Stand-in for the Audience Network SDK class NativeAdBase: the base of native ads, holding the Image type of their assets. */
package com.facebook.ads;

public abstract class NativeAdBase implements Ad {

    public static final class Image {
        private final String url;

        public Image(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }
}
