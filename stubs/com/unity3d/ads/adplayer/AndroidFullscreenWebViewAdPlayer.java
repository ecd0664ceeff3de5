/* Stand-in for Unity Ads class AndroidFullscreenWebViewAdPlayer: a fullscreen player over a web view ad player; a hands that player back. */
package com.unity3d.ads.adplayer;

public final class AndroidFullscreenWebViewAdPlayer {
    public final WebViewAdPlayer webViewAdPlayer;

    public AndroidFullscreenWebViewAdPlayer(WebViewAdPlayer webViewAdPlayer) {
        this.webViewAdPlayer = webViewAdPlayer;
    }

    public static Object a(AndroidFullscreenWebViewAdPlayer player) {
        return player.webViewAdPlayer;
    }
}
