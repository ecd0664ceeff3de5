package com.velvovik.internal.main;

import android.support.v4.media.session.b_2;

import com.velvovik.internal.content.AdConfig;
import com.velvovik.mediation.core.MediationSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** The main adapters by ad unit id, the events queued until one is ready, and a network's settings. */
public class AdapterManager {
    public static String defaultKey = "";
    public static final boolean useLegacyKeys = false;
    public static final MediationSource coreAdapterInfo =
            new MediationSource(b_2.S(33), "Core", "Core", new HashMap<>());
    public static final Object pendingLock = new Object();
    public static ArrayList pendingEvents;
    private static final Map<String, MainAdAdapter> mainAdapters = new HashMap<>();

    public final AdConfig config;
    public final Settings settings = new Settings();

    public AdapterManager(AdConfig config) {
        this.config = config;
    }

    public AdConfig getConfig() {
        return config;
    }

    public static MainAdAdapter getMainAdapter(String key) {
        synchronized (mainAdapters) {
            return mainAdapters.get(key);
        }
    }

    public static void putMainAdapter(String key, MainAdAdapter adapter) {
        synchronized (mainAdapters) {
            mainAdapters.put(key, adapter);
            if (defaultKey.isEmpty()) defaultKey = key;
        }
    }

    /** An ad unit's settings: banner refresh seconds (-1 leaves the default) and the bid endpoint. */
    public static final class Settings {
        public int refreshInterval = -1;
        public String endpoint = "";
    }
}
