/* A one-line native ad text that scrolls while selected. */
package com.velvovik.sdk.nativead;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

public class MarqueeTextView extends TextView {
    public MarqueeTextView(Context context) {
        super(context);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
    }
}
