/* Stand-in for Fyber SDK internal class x_2: a spot's loaded ad content; isVideoAd tells whether it plays video. */
package com.fyber.inneractive.sdk.flow;

public final class x_2 {
    private final boolean video;

    public x_2(boolean video) {
        this.video = video;
    }

    public boolean isVideoAd() {
        return video;
    }
}
