/* Stand-in for Fyber SDK InneractiveAdSpot: loads on the main looper (null, empty or "nofill" spot id or bid gives NO_FILL) for its unit controller. */
package com.fyber.inneractive.sdk.external;

import android.os.Handler;
import android.os.Looper;

import com.fyber.inneractive.sdk.flow.x_2;

public class InneractiveAdSpot {
    String spotId;
    boolean ready;
    private InneractiveUnitController controller;
    private RequestListener listener;
    private x_2 content;

    public void addUnitController(InneractiveUnitController controller) {
        this.controller = controller;
        controller.spot = this;
    }

    public void setRequestListener(RequestListener listener) {
        this.listener = listener;
    }

    public void requestAd(InneractiveAdRequest request) {
        spotId = request.getSpotId();
        load(spotId);
    }

    public void loadAd(String bid) {
        load(bid);
    }

    private void load(String id) {
        // No request leaves the device here, because the spot id or bid text alone decides the
        // result and any text containing nofill gets NO_FILL, while Fyber asks its ad server.
        new Handler(Looper.getMainLooper()).post(() -> {
            RequestListener listener = this.listener;
            if (listener == null) return;
            if (id == null || id.isEmpty() || id.contains("nofill")) {
                listener.onInneractiveFailedAdRequest(this, InneractiveErrorCode.NO_FILL);
                return;
            }
            ready = true;
            content = new x_2(controller.contentController != null);
            if (listener instanceof NativeAdRequestListener) {
                ((NativeAdRequestListener) listener).onInneractiveSuccessfulNativeAdRequest(this, new NativeAdContent(controller, spotId));
            } else {
                listener.onInneractiveSuccessfulAdRequest(this);
            }
        });
    }

    public InneractiveUnitController getSelectedUnitController() {
        return controller;
    }

    public boolean isReady() {
        return ready;
    }

    public x_2 getAdContent() {
        return content;
    }

    public void destroy() {
        ready = false;
        listener = null;
    }

    public interface RequestListener {
        void onInneractiveSuccessfulAdRequest(InneractiveAdSpot spot);

        void onInneractiveFailedAdRequest(InneractiveAdSpot spot, InneractiveErrorCode error);
    }

    /** A request listener that gets the native content on success. */
    public abstract static class NativeAdRequestListener implements RequestListener {
        @Override
        public void onInneractiveSuccessfulAdRequest(InneractiveAdSpot spot) {
        }

        public abstract void onInneractiveSuccessfulNativeAdRequest(InneractiveAdSpot spot, NativeAdContent content);
    }
}
