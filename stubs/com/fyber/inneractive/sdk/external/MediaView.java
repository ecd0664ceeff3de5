/* Stand-in for Fyber SDK MediaView: the view that shows a native ad's media. */
package com.fyber.inneractive.sdk.external;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}
