/* Stand-in for Chartboost SDK internal class dl: b gives the context's display metrics. */
package com.chartboost.sdk.impl;

import android.content.Context;

public final class dl {
    public static Object b(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
