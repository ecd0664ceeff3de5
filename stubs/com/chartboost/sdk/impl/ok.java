/* Stand-in for Chartboost SDK internal class ok: e gives the context's connectivity service. */
package com.chartboost.sdk.impl;

import android.content.Context;

public final class ok {
    public static Object e(Context context) {
        return context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
