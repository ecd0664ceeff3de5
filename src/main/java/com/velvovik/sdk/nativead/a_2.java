/* A one-line native ad text that scrolls while selected. */
package com.velvovik.sdk.nativead;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

public class a_2 extends TextView {
    public a_2(Context context) {
        super(context);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
    }
}
