/*
 * Holds a loaded ad's identity, revenue data and the listener that hears its events, and
 * subclasses override what differs, such as isExpired. The source name comes from the BidExtras
 * once setExtras has been called, otherwise from the runtime class name, and getIdentifier,
 * getDisplayName and getLogTag all build on it. destroy only clears the listener reference.
 */
package com.velvovik.mediation.core;

import android.util.Log;

import com.velvovik.internal.content.BidExtras;
import com.velvovik.internal.services.Logger;
import com.velvovik.mediation.api.MediationAdListener;

/** The base of every loaded ad: its network, unit, revenue and the listener that hears it. */
public abstract class MediationAd implements MediationLoadResult {
    public String creativeId;
    public int adType = 33;
    public double revenue;
    public int state;
    private int revenuePrecision = 2;
    /**
     * Starts empty rather than null, so before a unit is set getIdentifier yields the source name
     * followed by a single space.
     */
    private String unitId = "";
    private BidExtras extras;
    private MediationAdListener listener;

    public String getCreativeId() {
        return creativeId;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public int getRevenuePrecision() {
        return revenuePrecision;
    }

    public void setRevenuePrecision(int precision) {
        revenuePrecision = precision;
    }

    /**
     * The BidExtras field is returned as an ExtrasMap, so BidExtras has to implement that
     * interface for this to compile.
     */
    public ExtrasMap getExtras() {
        return extras;
    }

    public void setExtras(BidExtras extras) {
        this.extras = extras;
    }

    public MediationAdListener getListener() {
        return listener;
    }

    /**
     * Same field as getListener.
     */
    public MediationAdListener getAdListener() {
        return listener;
    }

    public void setListener(MediationAdListener listener) {
        this.listener = listener;
    }

    /** The network's name, from the extras when the pipeline set them. */
    public String getSourceName() {
        // Without extras a subclass named FooAd reports "FooAd".
        return extras != null ? extras.networkName : getClass().getSimpleName();
    }

    public String getDisplayName() {
        return getSourceName();
    }

    public String getIdentifier() {
        // For example, source "FooAd" and unit "123" give "FooAd 123".
        return getSourceName() + " " + unitId;
    }

    public String getLogTag() {
        return getIdentifier();
    }

    /**
     * The base never expires; subclasses that track expiry override this.
     */
    public boolean isExpired() {
        return false;
    }

    public void onMessage(String message) {
        // Logged at verbose level with this ad as the source.
        Logger.log(Log.VERBOSE, this, message);
    }

    public void destroy() {
        listener = null;
    }
}
