/*
 * A Runnable that restarts a request's load: it records on the view whether the adapter is still
 * uninitialized, then starts the load either way.
 */
package tasks;

import com.velvovik.internal.content.BaseAdView2;
import com.velvovik.internal.content.nativead.AdRequest;
import com.velvovik.internal.main.MainAdAdapter;

/** Starts a load again once the main adapter that it waited for is initialized. */
public final class RestartLoadTask implements Runnable {
    private final int attempt;
    private final BaseAdView2 view;
    private final MainAdAdapter adapter;
    private final AdRequest request;

    public RestartLoadTask(int attempt, BaseAdView2 view, MainAdAdapter adapter, AdRequest request) {
        this.attempt = attempt;
        this.view = view;
        this.adapter = adapter;
        this.request = request;
    }

    @Override
    public void run() {
        // Set before startLoad so the load sees the adapter's state at the moment this task runs;
        // true means the adapter was still not initialized.
        view.waitingForInit = !adapter.isInitialized();
        request.startLoad();
    }
}
