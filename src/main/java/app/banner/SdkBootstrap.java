/*
 * Holds process-wide static SDK state: a SdkConfig instance filled in once by the static initializer, an
 * animation handler slot and a SharedState. dispatchEvent sends an AdErrorEvent to the registered
 * main adapter when one is initialized. Otherwise it appends a field-by-field copy to the
 * AdapterManager.pendingEvents list, under the AdapterManager.pendingLock lock.
 */
package app.banner;

import com.velvovik.internal.main.MainAdAdapter;
import com.velvovik.internal.main.AdapterManager;
import com.velvovik.internal.services.SdkConfig;
import com.velvovik.internal.services.AdErrorEvent;

import kotlin.collections.CollectionsKt;

import core.SharedState;

import java.util.ArrayList;
import java.util.HashSet;

public abstract class SdkBootstrap {
    public static final SdkConfig config;

    static {
        config = new SdkConfig();
        config.c = true;
        config.bannerRefreshInterval = 30;
        config.h = 2;
        config.b = new HashSet();
    }

    public static androidx.dynamicanimation.animation.b_2 animationHandler;
    public static final SharedState sharedState = new SharedState();

    // Hands the event to the initialized main adapter, otherwise queues a copy until it is ready.
    public static final void dispatchEvent(AdErrorEvent info) {
        // An empty AdapterManager.defaultKey skips the adapter lookup and goes straight to queuing.
        if (AdapterManager.defaultKey.length() > 0) {
            MainAdAdapter adapter = AdapterManager.getMainAdapter(AdapterManager.defaultKey);
            if (adapter != null && adapter.isInitialized()) {
                adapter.handleEvent(info);
                return;
            }
        }
        // The copy carries the four constructor values plus six fields set one by one, so a field
        // added to AdErrorEvent must also be copied here or queued events lose it.
        AdErrorEvent info2 = new AdErrorEvent(info.type, info.casId, info.data, info.format);
        info2.sourceId = info.sourceId;
        info2.revenue = info.revenue;
        info2.i = info.i;
        info2.time = info.time;
        info2.g = info.g;
        info2.j = info.j;
        synchronized (AdapterManager.pendingLock) {
            ArrayList list = AdapterManager.pendingEvents;
            // A null AdapterManager.pendingEvents is replaced by a new one-element list; otherwise
            // the copy is appended, so queued events keep arrival order.
            if (list == null) {
                AdapterManager.pendingEvents = CollectionsKt.arrayListOf(new AdErrorEvent[]{info2});
            } else {
                list.add(info2);
            }
        }
    }
}
