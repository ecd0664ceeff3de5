/*
 * Holds one event with its type, ad unit id, payload and format, stamped with the wall-clock time
 * it was created; the longer constructor also sets source id, revenue and g.
 */
package com.velvovik.internal.services;

/** An event for the main adapter: its type, the ad unit id, its error or data, the format. */
public class AdErrorEvent {
    public final int type;
    public final String casId;
    public final Object data;
    public final int format;
    public String sourceId;
    public Object revenue;
    public int g;
    public long time;
    public Object i;
    public Object j;

    public AdErrorEvent(int type, String casId, Object data, int format) {
        this.type = type;
        this.casId = casId;
        this.data = data;
        this.format = format;
        this.time = System.currentTimeMillis();
    }

    public AdErrorEvent(int type, String casId, Object data, int format, String sourceId, Object revenue, int g) {
        this(type, casId, data, format);
        this.sourceId = sourceId;
        this.revenue = revenue;
        this.g = g;
    }

    @Override
    public String toString() {
        // Revenue, time and the remaining fields are left out of the text.
        return "Event " + type + " [" + casId + "; format " + format + "; " + sourceId + "] " + data;
    }
}
