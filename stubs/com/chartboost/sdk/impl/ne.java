/* Stand-in for Chartboost SDK internal class ne: a hands back the element value it is given. */
package com.chartboost.sdk.impl;

import elements.ElementValue;

public final class ne {
    public static Object a(ElementValue value) {
        return value;
    }
}
