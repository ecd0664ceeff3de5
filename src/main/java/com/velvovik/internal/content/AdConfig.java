package com.velvovik.internal.content;

import com.velvovik.internal.content.nativead.AdRequest;
import com.velvovik.internal.main.AdapterManager;
import com.velvovik.internal.mediation.EmptyConfig;
import com.velvovik.mediation.core.MediationAdapter;
import com.velvovik.mediation.core.MediationSource;

import java.util.HashMap;
import java.util.Map;

/** A network's settings: its id, its adapter class and its numeric options. */
public class AdConfig {
    public final int format;
    public final int networkIndex;
    public final int adapterType;
    public final String className;
    public MediationSource adapterInfo;
    public final Map<String, Integer> options = new HashMap<>();
    private MediationAdapter adapter;

    public AdConfig(int format, String className) {
        this.format = format;
        this.networkIndex = format;
        this.adapterType = format;
        this.className = className;
    }

    public int getInt(int defaultValue, String key) {
        Integer value = options.get(key);
        return value != null ? value : defaultValue;
    }

    /** The network's adapter, created once from its class; EmptyConfig's when that class is missing. */
    public synchronized MediationAdapter getAdapter(boolean create) {
        if (adapter == null && create) {
            try {
                adapter = (MediationAdapter) Class.forName(className).getDeclaredConstructor().newInstance();
                adapter.config = this;
                adapter.manager = new AdapterManager(this);
            } catch (ReflectiveOperationException | RuntimeException e) {
                return EmptyConfig.instance;
            }
        }
        return adapter;
    }

    /** Networks here need no separate initialization. */
    public InitRequest createInitRequest(String key, AdRequest request) {
        return null;
    }

    /** A network's initialization, started with the request's extras. */
    public abstract static class InitRequest extends ExtrasHolder {
        public abstract void startInitialization();
    }
}
