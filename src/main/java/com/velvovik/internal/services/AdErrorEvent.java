package com.velvovik.internal.services;

/** An event for the main adapter: a its type, b the ad unit id, c its error or data, d the format. */
public class AdErrorEvent {
    public final int a;
    public final String b;
    public final Object c;
    public final int d;
    public String e;
    public Object f;
    public int g;
    public long h;
    public Object i;
    public Object j;

    public AdErrorEvent(int a, String b, Object c, int d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.h = System.currentTimeMillis();
    }

    public AdErrorEvent(int a, String b, Object c, int d, String e, Object f, int g) {
        this(a, b, c, d);
        this.e = e;
        this.f = f;
        this.g = g;
    }

    @Override
    public String toString() {
        return "Event " + a + " [" + b + "; format " + d + "; " + e + "] " + c;
    }
}
