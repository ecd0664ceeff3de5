package com.velvovik.internal.content;

import java.util.HashMap;

/** Named values of a request or an ad, guarded by one lock. */
public class ExtrasHolder {
    public final Object lock = new Object();
    public HashMap<String, Object> extras;

    public Object getParameter(String key) {
        synchronized (lock) {
            return extras != null ? extras.get(key) : null;
        }
    }

    public void setExtra(Object value, String key) {
        synchronized (lock) {
            if (extras == null) extras = new HashMap<>();
            extras.put(key, value);
        }
    }
}
