/*
 * Keeps one main adapter per ad unit id in a shared map and reads each id's settings from a JSON
 * resource at /cas/<id>.json. obtainMainAdapter creates an adapter on first use, fills its
 * manager's refresh interval and bid endpoint from that file and initializes it outside the lock.
 * loadUnits turns the file's units array into mediation sources for the waterfall, whose params
 * drive timeouts, bidding and floors. Events queued in pendingEvents under pendingLock wait for a
 * main adapter's initialization to take them.
 */
package com.velvovik.internal.main;

import android.util.Log;

import com.velvovik.internal.content.AdConfig;
import com.velvovik.internal.content.AdConfigs;
import com.velvovik.mediation.core.MediationSource;

import com.velvovik.internal.services.Logger;

import tracking.BidEvent;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.HashMap;
import java.util.Map;

/** The main adapters by ad unit id, the events queued until one is ready, and a network's settings. */
public class AdapterManager {
    public static String defaultKey = "";
    public static final boolean useLegacyKeys = false;
    public static final MediationSource coreAdapterInfo =
            new MediationSource(AdConfigs.get(33), "Core", "Core", new HashMap<>());
    /**
     * Guards pendingEvents; MainAdAdapter.onInitialized swaps the list for null under it.
     */
    public static final Object pendingLock = new Object();
    public static ArrayList pendingEvents;
    /**
     * Every access here goes through the map's own monitor.
     */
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
            // Only the first id stored becomes the default; later ones leave it.
            if (defaultKey.isEmpty()) defaultKey = key;
        }
    }

    /** The ad unit id's main adapter: created on first use with its settings' refresh and endpoint, then initialized. */
    public static MainAdAdapter obtainMainAdapter(String key) {
        MainAdAdapter adapter;
        synchronized (mainAdapters) {
            adapter = mainAdapters.get(key);
            // Looked up under the lock, so two threads asking for the same id get one adapter.
            if (adapter != null) return adapter;
            adapter = new MainAdAdapter();
            adapter.config = AdConfigs.get(33);
            adapter.manager = new AdapterManager(adapter.config);
            JSONObject file = readSettings(key);
            if (file != null) {
                // Missing keys give -1 and an empty endpoint; no file leaves the Settings
                // defaults, which are the same values.
                adapter.manager.settings.refreshInterval = file.optInt("refresh", -1);
                adapter.manager.settings.endpoint = file.optString("endpoint");
            }
            putMainAdapter(key, adapter);
        }
        // Runs after the lock is released, so another caller may get this adapter from the map
        // before onInitialized has finished.
        adapter.onInitialized();
        return adapter;
    }

    private static JSONObject readSettings(String key) {
        // A missing resource gives null quietly; an unreadable or malformed one is logged and also
        // gives null.
        try (InputStream in = AdapterManager.class.getResourceAsStream("/cas/" + key + ".json")) {
            return in == null ? null : new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            Logger.log(Log.ERROR, null, "Settings of " + key + " unreadable: " + e);
            return null;
        }
    }

    /** The mediation units of an ad unit id, from the settings file that ships as cas/<id>.json. */
    public static List<MediationSource> loadUnits(String key, int sourceType) {
        List<MediationSource> units = new ArrayList<>();
        try {
            JSONObject file = readSettings(key);
            // No file gives an empty list, never null.
            if (file == null) return units;
            // A file without a units array, or a unit without network or name, throws here; the
            // catch keeps the units read before that point.
            JSONArray array = file.getJSONArray("units");
            for (int i = 0; i < array.length(); i++) {
                JSONObject unit = array.getJSONObject(i);
                Map<String, Object> params = new HashMap<>();
                JSONObject values = unit.optJSONObject("params");
                if (values != null) {
                    for (Iterator<String> it = values.keys(); it.hasNext(); ) {
                        String name = it.next();
                        // Values stay as the JSON library returns them, so numbers stay Number and
                        // true stays Boolean, which the bidding, floor and load_timeout checks
                        // need.
                        params.put(name, values.get(name));
                    }
                }
                // The id falls back to the name: a unit with name "A" and no id gets id "A".
                units.add(new MediationSource(AdConfigs.get(unit.getInt("network")), unit.getString("name"), unit.optString("id", unit.getString("name")), params));
            }
        } catch (Exception e) {
            Logger.log(Log.ERROR, null, "Settings of " + key + " unreadable: " + e);
        }
        return units;
    }

    /** A bid tracking event of the type for the source type. */
    public static BidEvent createBidEvent(int type, int sourceType) {
        return new BidEvent(type, sourceType);
    }

    public static int loadTimeoutSec(MediationSource unit) {
        Object value = unit.getParameter("load_timeout");
        // Absent or non-number gives 10 seconds; 7.9 gives 7, since intValue truncates.
        return value instanceof Number ? ((Number) value).intValue() : 10;
    }

    /** An ad unit's settings: banner refresh seconds (-1 leaves the default) and the bid endpoint. */
    public static final class Settings {
        public int refreshInterval = -1;
        public String endpoint = "";
    }
}
