package com.velvovik.internal.content;

import com.velvovik.mediation.core.ExtrasMap;

import java.util.HashMap;
import java.util.Map;

/** The extras a loaded ad carries: its network's name, its source and config. */
public final class BidExtras extends ExtrasHolder implements ExtrasMap {
    public final String networkName;
    public final String source;
    public final AdConfig config;

    public BidExtras(Map<String, Object> map, String networkName, String source, AdConfig config) {
        if (map != null) extras = new HashMap<>(map);
        this.networkName = networkName;
        this.source = source;
        this.config = config;
    }
}
