/* Stand-in for Mintegral SDK class MBBannerView: a banner view; release removes its ad views. */
package com.mbridge.msdk.out;

import android.content.Context;
import android.widget.FrameLayout;

public class MBBannerView extends FrameLayout {
    public MBBannerView(Context context) {
        super(context);
    }

    public void release() {
        removeAllViews();
    }
}
