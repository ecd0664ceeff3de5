/* Stand-in for Chartboost SDK internal class b9: b gives the context's package name. */
package com.chartboost.sdk.impl;

import android.content.Context;

public final class b9 {
    public static Object b(Context context) {
        return context.getPackageName();
    }
}
