/* Stand-in for Chartboost SDK internal class al: c gives the context's application context. */
package com.chartboost.sdk.impl;

import android.content.Context;

public final class al {
    public static Object c(Context context) {
        return context.getApplicationContext();
    }
}
