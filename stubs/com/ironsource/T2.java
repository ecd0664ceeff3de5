/* Stand-in for IronSource SDK internal class T2: b gives a JSON object's text. */
package com.ironsource;

import org.json.JSONObject;

public final class T2 {
    public static Object b(JSONObject json) {
        return json.toString();
    }
}
