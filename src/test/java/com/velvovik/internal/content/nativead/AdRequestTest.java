/*
 * Builds a ScreenAdView for the "waterfall" id and checks which unit and source the load ends on,
 * then runs a bare ScreenAdRequest timer against Robolectric's paused main looper.
 */
package com.velvovik.internal.content.nativead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.velvovik.adapters.AdEventRecorder;
import com.velvovik.internal.content.screen.ScreenAdRequest;
import com.velvovik.internal.content.screen.ScreenAdView;

import java.time.Duration;

import errors.AdError2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The waterfall asks the units of an ad unit id in order; a request that outlives its timer fails.
@RunWith(RobolectricTestRunner.class)
public class AdRequestTest {
    @Test
    public void fillsOnTheSecondUnitAfterTheFirstHasNoFill() {
        AdEventRecorder recorder = new AdEventRecorder();
        ScreenAdView placement = new ScreenAdView(RuntimeEnvironment.getApplication(), 5, "waterfall", recorder);
        placement.loadAd(0);
        AdEventRecorder.settle();
        assertEquals("Default", recorder.ad.getUnitId());
        // impression.source.id names the unit that filled, expected to be the second after the
        // first reports no fill.
        assertEquals("Chartboost 2", placement.impression.source.id);
    }

    @Test
    public void aRequestThatOutlivesItsTimerFailsWithTimeout() {
        AdEventRecorder recorder = new AdEventRecorder();
        ScreenAdRequest request = new ScreenAdRequest(5, "waterfall");
        request.setCallback(recorder);
        // No load is started, so only the 2000 ms timer can end the request; idling the looper for
        // 2 s reaches it and fires TIMEOUT.
        request.startTimer(2000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertSame(AdError2.TIMEOUT, recorder.error);
    }
}
