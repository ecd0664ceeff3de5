package com.velvovik.internal.main;

import android.util.Log;

import com.velvovik.internal.services.AdErrorEvent;
import com.velvovik.internal.services.Logger;
import com.velvovik.mediation.core.MediationAdapter;

import java.util.ArrayList;
import java.util.List;

import loading.AdapterQueue;

/** An ad unit's main adapter: its load queues per format and the events it receives. */
public class MainAdAdapter extends MediationAdapter {
    public final AdapterQueue[] queues = new AdapterQueue[8];
    public final List<AdErrorEvent> events = new ArrayList<>();
    private volatile boolean initialized;

    public boolean isInitialized() {
        return initialized;
    }

    /** Marks this adapter ready and hands it the events queued until now, in their order. */
    public void onInitialized() {
        initialized = true;
        ArrayList<?> pending;
        synchronized (AdapterManager.pendingLock) {
            pending = AdapterManager.pendingEvents;
            AdapterManager.pendingEvents = null;
        }
        if (pending != null) {
            for (Object event : pending) handleEvent((AdErrorEvent) event);
        }
    }

    public void handleEvent(AdErrorEvent event) {
        events.add(event);
        Logger.log(Log.VERBOSE, this, event.toString());
    }
}
