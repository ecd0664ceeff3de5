/*
 * Runs one adapter's signal collection for a request and turns anything it throws into that
 * request's failure.
 */
package com.velvovik.internal.content;

import com.velvovik.internal.bidding.BidRequest;
import com.velvovik.internal.content.nativead.AdRequest;
import com.velvovik.mediation.core.MediationAdapter;

/** Asks a network adapter for a request's bid signals. */
public final class SignalCollector implements Runnable {
    private final AdRequest request;
    private final MediationAdapter adapter;

    public SignalCollector(int kind, AdRequest request, MediationAdapter adapter, BidRequest bidRequest) {
        this.request = request;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        try {
            adapter.collectSignals(request);
        } catch (Throwable e) {
            // Catching Throwable means even errors raised inside the adapter end the request
            // rather than the running thread.
            request.onFailure(new AdException("Collect signals exception", e));
        }
    }
}
