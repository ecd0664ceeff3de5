/* Stand-in for IronSource SDK internal class u_2: c gives a JSON object's key count, d its key names. */
package com.ironsource;

import org.json.JSONObject;

public final class u_2 {
    public static Object c(JSONObject json) {
        return json.length();
    }

    public static Object d(JSONObject json) {
        return json.names();
    }
}
