/* Stand-in for Unity Ads class FullScreenWebViewDisplay: d hands back the value an androidx.activity w_2 holds. */
package com.unity3d.ads.adplayer;

import androidx.activity.w_2;

public final class FullScreenWebViewDisplay {
    public static Object d(w_2 holder) {
        return holder.a;
    }
}
