/*
 * Builds JSON text by appending tokens to one StringBuilder, with a single flag deciding where
 * commas go. The builder checks no structure, so callers must call open, key, value and close in a
 * valid JSON order and close every bracket they open.
 */
package com.velvovik.internal;

import org.json.JSONObject;

/** Writes JSON text in order (objects, arrays, keys, values) without checked exceptions. */
public final class JsonBuilder {
    private final StringBuilder out = new StringBuilder();
    /**
     * True right after an opening bracket or a key, so the next item gets no comma; after a value
     * or a closing bracket it is false, so the next item gets a comma.
     */
    private boolean first = true;

    public JsonBuilder object() {
        return open('{');
    }

    public JsonBuilder array() {
        return open('[');
    }

    public JsonBuilder endObject() {
        return close('}');
    }

    public JsonBuilder endArray() {
        return close(']');
    }

    public JsonBuilder key(String name) {
        comma();
        out.append(JSONObject.quote(name)).append(':');
        // Setting first back to true stops a comma between the key and its value:
        // object().key("a").value(1).key("b").value("x").endObject() gives {"a":1,"b":"x"}.
        first = true;
        return this;
    }

    /** Strings are quoted; numbers, booleans and JSON objects are written as they print. */
    public JsonBuilder value(Object value) {
        comma();
        out.append(value instanceof String ? JSONObject.quote((String) value) : String.valueOf(value));
        return this;
    }

    private JsonBuilder open(char c) {
        comma();
        out.append(c);
        first = true;
        return this;
    }

    /**
     * A closing bracket never takes a comma before it, so close skips comma() but sets first to
     * false for whatever item follows.
     */
    private JsonBuilder close(char c) {
        out.append(c);
        first = false;
        return this;
    }

    private void comma() {
        if (!first) out.append(',');
        first = false;
    }

    @Override
    public String toString() {
        return out.toString();
    }
}
