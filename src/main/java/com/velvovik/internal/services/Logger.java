/*
 * One shared instance holds the application context used to open links and to size banners, while
 * static members hold the log level, the flags and device and location info. Every log line goes
 * out under one fixed tag, with the source's own tag as a prefix of the message.
 */
package com.velvovik.internal.services;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.velvovik.mediation.AdEventListener;

/** The library's logger and holder of the application context, device and location info. */
public final class Logger {
    public static final Logger instance = new Logger();
    public static final DeviceInfo deviceInfo = new DeviceInfo();
    public static final Location location = new Location();
    /** Log.VERBOSE .. Log.ERROR; lower levels are dropped. */
    public static volatile int level = Log.DEBUG;
    public static volatile boolean debug;
    public static volatile boolean testMode;

    private Context context;

    public static final class DeviceInfo {
        public volatile String userAgent;
    }

    public static final class Location {
        public volatile String countryCode;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        // Only the first context is kept, and as its application context, so an Activity passed
        // later is not held here.
        if (this.context == null) this.context = context.getApplicationContext();
    }

    /** Opens a link in the browser, as a click on an ad's link does. */
    public void openLink(String url) {
        if (url == null || context == null) return;
        // NEW_TASK is needed to start an activity from a context that is not an Activity.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static boolean isDebug() {
        return debug;
    }

    public static boolean isTestMode() {
        return testMode;
    }

    public static String tagOf(Object source) {
        // Null gives the default name, an AdEventListener its logTag, anything else a getLogTag
        // method found by reflection, falling back to the simple class name.
        if (source == null) return "CAS";
        if (source instanceof AdEventListener) return ((AdEventListener) source).getLogTag();
        try {
            return (String) source.getClass().getMethod("getLogTag").invoke(source);
        } catch (Exception e) {
            return source.getClass().getSimpleName();
        }
    }

    public static void log(int priority, Object source, String message) {
        // Messages below level are dropped: with the default DEBUG, VERBOSE lines are skipped.
        if (priority >= level) Log.println(priority, "CAS", tagOf(source) + ": " + message);
    }
}
