/*
 * Loads one ad placement by walking an ordered list of mediation units read for its ad unit id,
 * trying one unit at a time until one fills. Each attempt sends a fresh copy of the placement's
 * request with this object as callback, and remembers it in unitRequest so that answers from
 * requests the walk has left are recognized and destroyed. A bidding unit first sends a bid; when
 * the bid comes back loaded, the held unit request becomes current again and the bid is told it
 * won. A fill replaces and destroys the previous ad and gets an impression record; running out of
 * units reports the last error and makes the next retry wait.
 */
package com.velvovik.internal.content;

import android.content.Context;
import android.util.Log;

import com.velvovik.internal.bidding.BidRequest;
import com.velvovik.internal.content.nativead.AdRequest;
import com.velvovik.internal.main.AdapterManager;
import com.velvovik.internal.main.MainAdAdapter;
import com.velvovik.internal.services.Logger;
import com.velvovik.mediation.api.AdCallbackListener;
import com.velvovik.mediation.api.MediationAdListener;
import com.velvovik.mediation.core.MediationAd;
import com.velvovik.mediation.core.MediationAdapter;
import com.velvovik.mediation.core.MediationLoadResult;
import com.velvovik.mediation.core.MediationSource;
import com.velvovik.sdk.AdImpressionListener;
import com.velvovik.sdk.base.MainThread;

import java.util.List;
import java.util.UUID;

import errors.AdError2;

/**
 * An ad placement that loads through the waterfall: the mediation units of its ad unit id's
 * settings are asked in order, each with its own request copy and timeout; the first that fills wins.
 */
public abstract class BaseAdView2 implements AdCallbackListener, MediationAdListener {
    public final Context context;
    public final AdRequest request;
    /**
     * True from the start of a walk until it fills, runs out of units, fails to start or is reset.
     */
    public volatile boolean isLoading;
    /**
     * Set while a delayed retry waits; resetLoading clears it, and the posted retry then returns
     * without loading.
     */
    public volatile boolean isLoadPending;
    public volatile boolean waitingForInit;
    public boolean autoLoad = true;
    public MediationAd currentAd;
    public AdImpression impression;
    public AdImpressionListener impressionListener;
    public MainAdAdapter mainAdapter;
    /**
     * The units of the current walk, read again from settings on each loadAd(0).
     */
    private List<MediationSource> units;
    /**
     * Starts at -1 so that the first loadNextUnit, which increments before indexing, lands on 0.
     */
    private int unitIndex;
    /**
     * The only request whose answer is accepted; ads from any other request are destroyed.
     */
    private AdRequest unitRequest;
    /**
     * The unit's own request held back while its bid is pending; cleared each time the walk moves
     * on.
     */
    private AdRequest bidWinner;
    private AdError2 lastError;
    /**
     * Set when a walk runs out of units and cleared by a fill; it turns a retry call (counter 1)
     * into a delayed one.
     */
    private boolean lastLoadFailed;
    /** How long a retry after a failed load waits before it walks the units again. */
    public static final long RETRY_DELAY_MS = 10_000;

    protected BaseAdView2(Context context, AdRequest request) {
        this.context = context;
        this.request = request;
        // Logger keeps only the first context it is given, so later placements leave it as it is.
        Logger.instance.setContext(context);
    }

    @Override
    public String getLogTag() {
        // Logger finds this method by reflection, so this placement's log lines carry its request
        // identifier.
        return request.getIdentifier();
    }

    public void setAutoload(boolean autoLoad) {
        this.autoLoad = autoLoad;
    }

    public void setPlacement(String placement) {
        // setExtra takes the value first and the key second.
        request.setExtra(placement, "cas_placement");
    }

    public void attachAdapter(MainAdAdapter adapter) {
        mainAdapter = adapter;
    }

    public void startLoading(int format) {
        loadAd(0);
    }

    public String getAdUnitId() {
        return request.key;
    }

    /**
     * Walks the units from the first; fails with NOT_INITIALIZED when the ad unit id has no settings.
     * A retry (counter 1) after a failed load is pending for RETRY_DELAY_MS first.
     */
    public void loadAd(int counter) {
        // Only a retry right after an exhausted walk is delayed; any other counter, or 1 after a
        // fill, loads at once.
        if (counter == 1 && lastLoadFailed) {
            isLoadPending = true;
            MainThread.handler.postDelayed(RETRY_DELAY_MS, () -> {
                // Checked again when the task runs, since resetLoading may clear it during the 10
                // second wait.
                if (!isLoadPending) return;
                isLoadPending = false;
                loadAd(0);
            });
            return;
        }
        String key = getAdUnitId();
        // The main adapter is fetched or created once and only for a non-empty id; a bid later
        // reads its settings' endpoint.
        if (mainAdapter == null && !key.isEmpty()) attachAdapter(AdapterManager.obtainMainAdapter(key));
        units = AdapterManager.loadUnits(key, request.sourceType);
        // A missing settings file, an unreadable one and an empty units array all end here,
        // without setting lastLoadFailed.
        if (units == null || units.isEmpty()) {
            onLoadError(AdError2.NOT_INITIALIZED);
            return;
        }
        isLoading = true;
        unitIndex = -1;
        // Reported at the end if no unit gives an error of its own.
        lastError = AdError2.NO_FILL;
        loadNextUnit();
    }

    private void loadNextUnit() {
        unitIndex++;
        // A bid held for the previous unit must not be accepted for this one.
        bidWinner = null;
        // Past the last unit: with 3 units the fourth call has unitIndex 3 and ends the walk with
        // the latest unit error.
        if (units == null || unitIndex >= units.size()) {
            isLoading = false;
            lastLoadFailed = true;
            onAdFailedToLoad(mainAdapter, lastError);
            return;
        }
        MediationSource unit = units.get(unitIndex);
        // Each unit gets its own copy of the placement request, with unit id and adapter cleared
        // and the unit as its adapter info.
        AdRequest next = request.copy();
        next.unitId = "";
        next.adapter = null;
        next.adapterInfo = unit;
        next.setCallback(this);
        // Set before the load starts, so an answer that arrives during startLoad is already
        // accepted.
        unitRequest = next;
        // The timer runs from here, so for a bidding unit it covers the bid too; load_timeout 5
        // gives 5000 ms, absent gives 10000 ms.
        next.startTimer(AdapterManager.loadTimeoutSec(unit) * 1000L);
        // Only a parameter that is exactly Boolean true selects bidding; the string "true" does
        // not.
        if (Boolean.TRUE.equals(unit.getParameter("bidding"))) requestBid(unit, next);
        else next.startLoad();
    }

    /** Asks the settings' bid endpoint for a price at the unit's floor; the bid that comes back wins and loads its ad. */
    private void requestBid(MediationSource unit, AdRequest next) {
        MediationAdapter adapter = next.resolveAdapter();
        // Without an adapter or a matching unit id nothing is requested and the walk stays on this
        // unit.
        if (adapter == null || !next.checkUnitId(adapter.config)) return;
        // The bid gets a separate copy; the unit's own request waits aside as bidWinner.
        AdRequest bidRequest = next.copy();
        BidRequest bid = new BidRequest(adapter, bidRequest, mainAdapter.manager.settings.endpoint) {
            @Override
            public String getBidderName() {
                return unit.name;
            }
        };
        bidWinner = next;
        // The bid's copy becomes the accepted request, so onAdLoaded waits for the bid's answer
        // first.
        unitRequest = bidRequest;
        Object floor = unit.getParameter("floor");
        // Each bid gets a new random id; a floor of 1.5 passes 1.5, while an absent or non-number
        // floor passes 0.
        bid.requestBid(next, UUID.randomUUID().toString(), floor instanceof Number ? ((Number) floor).doubleValue() : 0);
    }

    @Override
    public void onLoadStarted(AdRequest request, MediationLoadResult work) {
    }

    @Override
    public void onAdLoaded(AdRequest request, MediationAd ad) {
        // Answers from a request the walk has already left or reset are not used, and their ads
        // are destroyed.
        if (request != unitRequest) {
            ad.destroy();
            return;
        }
        // A loaded bid is not a fill: making the held unit request current again lets the ad that
        // then arrives through it be accepted.
        if (ad instanceof BidRequest) {
            unitRequest = bidWinner;
            ((BidRequest) ad).onWon(bidWinner, 0, 33);
            return;
        }
        // Clearing unitRequest makes any later answer of this walk be destroyed.
        unitRequest = null;
        isLoading = false;
        lastLoadFailed = false;
        MediationAd old = currentAd;
        // The previous ad is destroyed unless the same ad object loaded again.
        if (old != null && old != ad) destroyAd(old);
        currentAd = ad;
        impression = new AdImpression(ad, units.get(unitIndex));
        onAdLoaded(ad);
    }

    @Override
    public void onLoadFailed(AdRequest request, AdError2 error) {
        // A bid unit fails through its bid or through its own request's timeout.
        if (request != unitRequest && request != bidWinner) return;
        Logger.log(Log.DEBUG, this, "Unit " + unitIndex + " failed: " + error.getMessage());
        // The failed unit's error replaces the one kept for the final report, then the walk moves
        // on.
        lastError = error;
        loadNextUnit();
    }

    public abstract void onAdLoaded(MediationAd ad);

    public void onAdFailedToLoad(MediationAd ad, AdError2 error) {
        onLoadError(error);
    }

    /**
     * Subclasses extend this to notify listeners; it also runs for a missing settings file and for
     * failed shows.
     */
    public void onLoadError(AdError2 error) {
        isLoading = false;
        Logger.log(Log.DEBUG, this, "Load failed: " + error.getMessage());
    }

    public void resetLoading(boolean destroy) {
        isLoading = false;
        isLoadPending = false;
        // Clearing unitRequest makes answers still in flight be destroyed; clearing isLoadPending
        // cancels a waiting retry.
        unitRequest = null;
        if (destroy && currentAd != null) destroyAd(currentAd);
    }

    public void destroyAd(MediationAd ad) {
        // The impression is dropped only when the ad destroyed is the current one.
        if (ad == currentAd) {
            currentAd = null;
            impression = null;
        }
        ad.destroy();
    }

    public void onAdImpression(AdImpression impression) {
    }

    @Override
    public void onAdShown(MediationAd ad) {
        // Read once into a local so the check and the use see the same record.
        AdImpression impression = this.impression;
        // Shows of an ad that is no longer current are ignored.
        if (impression != null && impression.ad == ad) {
            impression.addFlags(2);
            runBillingNotice(ad);
            onAdImpression(impression);
        }
    }

    /** A won bid's billing notice goes out with the ad's impression, once. */
    private static void runBillingNotice(MediationAd ad) {
        // The ad's extras must be an ExtrasHolder, or this cast throws.
        ExtrasHolder extras = (ExtrasHolder) ad.getExtras();
        if (extras == null) return;
        Object notice;
        // Removing the notice under the lock lets only one caller take it, so it runs at most once
        // per ad.
        synchronized (extras.lock) {
            notice = extras.extras != null ? extras.extras.remove("cas_bid_bill") : null;
        }
        if (notice instanceof Runnable) ((Runnable) notice).run();
    }

    @Override
    public void onAdImpression(MediationAd ad) {
        // An impression report is handled exactly as a show.
        onAdShown(ad);
    }

    @Override
    public void onAdDismissed(MediationAd ad) {
    }

    @Override
    public void onAdFailedToShow(MediationAd ad, AdError2 error) {
        // A failed show goes down the same path as a failed load.
        onLoadError(error);
    }

    public void onAdClicked(MediationAd ad) {
    }
}
