/*
 * Sends one notice request when run, but does the HTTP call on a background thread rather than on
 * the caller's thread. The response code is logged at VERBOSE, and any failure is logged at WARN.
 */
package com.velvovik.internal.bidding;

import android.util.Log;

import com.velvovik.internal.http.HttpUtils;
import com.velvovik.internal.services.Logger;

import okhttp3.Request;
import okhttp3.Response;

/** Sends a notice request (win, loss or billing URL) in the background and logs its status. */
public final class NoticeSender implements Runnable {
    private final Request.Builder request;
    private final Object source;

    public NoticeSender(Request.Builder request, Object source, int kind) {
        this.request = request;
        this.source = source;
    }

    @Override
    public void run() {
        // Running the request in the background keeps the caller's thread from blocking on the
        // network.
        com.velvovik.sdk.base.MainThread.runInBackground(() -> {
            // Try-with-resources closes the response after its code is logged. Any exception from
            // the request is caught below and only logged, so it is not thrown to anyone.
            try (Response response = HttpUtils.executeRequest(request, source)) {
                Logger.log(Log.VERBOSE, source, "Notice sent: " + response.code());
            } catch (Exception e) {
                Logger.log(Log.WARN, source, "Notice failed: " + e);
            }
        });
    }
}
