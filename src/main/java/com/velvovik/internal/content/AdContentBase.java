/*
 * Each request object is also its own timeout task, posted on MainThread.handler. startTimer arms
 * the task, stopTimer or onFailure disarms it, and if it fires first, run marks the request as
 * timed out and fails it with TIMEOUT.
 */
package com.velvovik.internal.content;

import android.util.Log;

import com.velvovik.internal.services.Logger;
import com.velvovik.mediation.core.MediationSource;
import com.velvovik.sdk.base.MainThread;

import errors.AdError2;

/** A request's key, unit info and load timer; the timer fails the request with TIMEOUT. */
public abstract class AdContentBase extends ExtrasHolder implements Runnable {
    public String key;
    public MediationSource adapterInfo;
    public int format;
    public int adChoicesPlacement;
    public long startTime;
    public long loadStartTime;
    private boolean timedOut;

    protected AdContentBase(String key) {
        this.key = key;
    }

    public String getLogTag() {
        return getIdentifier();
    }

    public String getIdentifier() {
        // Logs use the unit's id once adapterInfo is set, and the request key before that.
        return adapterInfo != null ? adapterInfo.id : key;
    }

    public void startTimer(long timeoutMillis) {
        startTime = System.currentTimeMillis();
        timedOut = false;
        // Removing any earlier post first means restarting the timer never leaves two timeouts
        // pending. A timeout of 0 or less only clears the old one.
        MainThread.handler.removeCallbacks(this);
        if (timeoutMillis > 0) MainThread.handler.postDelayed(timeoutMillis, this);
    }

    public void stopTimer() {
        MainThread.handler.removeCallbacks(this);
    }

    /** Milliseconds since the timer started, or -1 once it has timed out. */
    public long elapsedTime() {
        return timedOut ? -1L : System.currentTimeMillis() - startTime;
    }

    @Override
    public void run() {
        // timedOut is set before onFailure, so elapsedTime returns -1 from then on, until
        // startTimer resets it.
        timedOut = true;
        onFailure(AdError2.TIMEOUT);
    }

    public void onFailure(AdError2 error) {
        // Every failure, the timeout included, cancels the pending timeout before logging.
        stopTimer();
        Logger.log(Log.DEBUG, this, "Failed: " + error.getMessage());
    }
}
