/* Stand-in for Chartboost SDK internal class le: a hands back the value holder it is given. */
package com.chartboost.sdk.impl;

import values.ValueHolder;

public final class le {
    public static Object a(ValueHolder value) {
        return value;
    }
}
