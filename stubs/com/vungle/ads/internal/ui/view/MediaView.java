/* Stand-in for the Vungle SDK class MediaView: the empty container a native ad's media goes in. The caller uses the constructor form with defaulted arguments (defaults mask 6 = attrs and defStyleAttr left at null and 0). */
package com.vungle.ads.internal.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {

    public MediaView(Context context, AttributeSet attrs, int defStyleAttr, int defaults, Object marker) {
        super(context, (defaults & 2) != 0 ? null : attrs, (defaults & 4) != 0 ? 0 : defStyleAttr);
    }
}
