/*
 * Test helper that starts a request's load through the real pipeline and records, by name and in
 * order, the load result and each event of the loaded ad in one list. It is the request's
 * callback, and on a successful load it registers itself as the ad's listener, so tests can pass
 * it to show calls and those events join the same list. The static settle lets work that hops
 * between the main looper and the MainThread executor finish before assertions run.
 */
package com.velvovik.adapters;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.velvovik.internal.content.nativead.AdRequest;
import com.velvovik.internal.services.Logger;
import com.velvovik.mediation.api.AdCallbackListener;
import com.velvovik.mediation.api.MediationAdListener;
import com.velvovik.mediation.core.MediationAd;
import com.velvovik.mediation.core.MediationLoadResult;
import com.velvovik.sdk.base.MainThread;

import java.util.ArrayList;
import java.util.List;

import errors.AdError2;

import org.robolectric.RuntimeEnvironment;

// Hears a request's load result and the loaded ad's events, writing their names to one list.
public final class AdEventRecorder implements AdCallbackListener, MediationAdListener {
    public final List<String> events = new ArrayList<>();
    /**
     * Returned to any ad that asks for an activity; stays null unless a test sets it, as
     * DtExchangeTest does.
     */
    public Activity activity;
    public MediationAd ad;
    public AdError2 error;

    /** Runs the main looper and waits for the background executor until neither has work left. */
    public static void settle() {
        // Ends after three idle rounds in a row, or after 500 rounds of 10 ms sleeps at most, so a
        // busy executor cannot hang a test forever.
        for (int idleRounds = 0, i = 0; idleRounds < 3 && i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean idle = MainThread.executor.getActiveCount() == 0 && MainThread.executor.getQueue().isEmpty();
            // A busy round resets the count, since work on one side may just have posted work to
            // the other.
            idleRounds = idle ? idleRounds + 1 : 0;
            try {
                // Gives executor threads time to pick up queued tasks before the next check.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt turns into a test failure rather than being ignored.
                throw new AssertionError(e);
            }
        }
    }

    /** Loads one unit of the given network, as the pipeline does, and hears its result. */
    public void load(AdRequest request, int network, String unitId) {
        Logger.instance.setContext(RuntimeEnvironment.getApplication());
        request.setAdapterType(network);
        request.unitId = unitId;
        request.setCallback(this);
        // Results posted to the main looper arrive with the idle below; tests that also need
        // executor work call settle.
        request.performLoad();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public String getLogTag() {
        return "Test";
    }

    public void onLoadStarted(AdRequest request, MediationLoadResult work) {
    }

    public void onLoadFailed(AdRequest request, AdError2 error) {
        this.error = error;
        events.add("failed");
    }

    public void onAdLoaded(AdRequest request, MediationAd ad) {
        this.ad = ad;
        // Registering here is what routes events from later show calls into this list.
        ad.setListener(this);
        events.add("loaded");
    }

    public void onAdShown(MediationAd ad) {
        events.add("shown");
    }

    public void onAdDismissed(MediationAd ad) {
        events.add("dismissed");
    }

    public void onAdFailedToShow(MediationAd ad, AdError2 error) {
        // The code is kept in the entry, giving strings such as "showFailed 1".
        events.add("showFailed " + error.code);
    }

    public void onAdClicked(MediationAd ad) {
        events.add("clicked");
    }

    public void onAdImpression(MediationAd ad) {
        events.add("impression");
    }

    public void onUserEarnedReward(MediationAd ad) {
        events.add("reward");
    }

    public void onAdExpired(MediationAd ad) {
        events.add("expired");
    }

    public void onAdRendered(MediationAd ad) {
        events.add("rendered");
    }

    public Activity getActivity(MediationAd ad) {
        return activity;
    }
}
