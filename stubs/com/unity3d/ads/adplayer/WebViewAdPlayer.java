/* Stand-in for Unity Ads class WebViewAdPlayer: f gives the name an offerwall event is sent to the web view under. */
package com.unity3d.ads.adplayer;

import com.unity3d.services.ads.offerwall.OfferwallEvent;

public class WebViewAdPlayer {
    public static Object f(OfferwallEvent event) {
        return event.name;
    }
}
