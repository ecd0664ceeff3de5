/* Stand-in for the Audience Network SDK class AdSize: a banner's width and height in dp. */
package com.facebook.ads;

public final class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
