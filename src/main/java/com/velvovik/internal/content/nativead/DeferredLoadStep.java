/*
 * Packs a deferred load step into a Runnable chosen by id: 12 hands the request in first to the
 * loader in second, 13 starts the active request of the queue in second once the reference in
 * first holds a view.
 */
package com.velvovik.internal.content.nativead;

import com.velvovik.internal.content.BaseAdView2;
import com.velvovik.mediation.core.LoadRunnable;

import kotlin.jvm.internal.Ref;
import loading.AdapterQueue;

/** Deferred load steps: 12 runs a loader with its request, 13 continues a load queue with its next view. */
public final class DeferredLoadStep implements Runnable {
    private final int id;
    private final Object first;
    private final Object second;

    public DeferredLoadStep(int id, Object first, Object second) {
        this.id = id;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        if (id == 12) {
            ((LoadRunnable) second).load((AdRequest) first);
        } else if (id == 13) {
            // The view is read when the step runs, not when it is made, so a view cleared
            // meanwhile stops the load; any other id does nothing.
            BaseAdView2 view = (BaseAdView2) ((Ref.ObjectRef<?>) first).element;
            AdRequest request = ((AdapterQueue) second).active;
            if (view != null && request != null) request.startLoad();
        }
    }
}
