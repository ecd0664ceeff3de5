/* Stand-in for IronSource SDK internal class xb_2: b formats a map entry as key=value. */
package com.ironsource;

import java.util.Map;

public final class xb_2 {
    public static Object b(Map.Entry<?, ?> entry) {
        return entry.getKey() + "=" + entry.getValue();
    }
}
