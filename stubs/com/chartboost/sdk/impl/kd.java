/* Stand-in for Chartboost SDK internal class kd: a gives the context's files directory. */
package com.chartboost.sdk.impl;

import android.content.Context;

public final class kd {
    public static Object a(Context context) {
        return context.getFilesDir();
    }
}
