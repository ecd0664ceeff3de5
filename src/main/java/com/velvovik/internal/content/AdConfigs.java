package com.velvovik.internal.content;

import java.util.HashMap;
import java.util.Map;

/** The networks' configs by network id, created on first use. */
public final class AdConfigs {
    private static final Map<Integer, AdConfig> configs = new HashMap<>();

    /** An unknown id gets a config without an adapter, so its units fail and the waterfall moves on. */
    public static synchronized AdConfig get(int id) {
        return configs.computeIfAbsent(id, key -> new AdConfig(key, className(key)));
    }

    private static String className(int id) {
        switch (id) {
            case 1: return "com.velvovik.adapters.vungle.VungleAdapter";
            case 3: return "com.velvovik.adapters.chartboost.ChartboostAdapter";
            case 9: return "com.velvovik.adapters.facebook.FacebookAdapter";
            case 10: return "com.velvovik.adapters.dtexchange.DtExchangeAdapter";
            case 33: return "com.velvovik.internal.main.MainAdAdapter";
            default: return "";
        }
    }
}
