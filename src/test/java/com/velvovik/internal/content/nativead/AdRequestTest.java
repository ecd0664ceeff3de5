package com.velvovik.internal.content.nativead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.velvovik.adapters.AdEventRecorder;
import com.velvovik.internal.content.BaseAdView2;
import com.velvovik.internal.content.screen.ScreenAdRequest;
import com.velvovik.mediation.core.MediationAd;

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
        MediationAd[] loaded = new MediationAd[1];
        BaseAdView2 placement = new BaseAdView2(RuntimeEnvironment.getApplication(), new ScreenAdRequest(5, "waterfall")) {
            @Override
            public void onAdLoaded(MediationAd ad) {
                loaded[0] = ad;
            }
        };
        placement.loadAd(0);
        AdEventRecorder.settle();
        assertEquals("Default", loaded[0].getUnitId());
        assertEquals("Chartboost 2", placement.impression.source.id);
    }

    @Test
    public void aRequestThatOutlivesItsTimerFailsWithTimeout() {
        AdEventRecorder recorder = new AdEventRecorder();
        ScreenAdRequest request = new ScreenAdRequest(5, "waterfall");
        request.setCallback(recorder);
        request.startTimer(2000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertSame(AdError2.TIMEOUT, recorder.error);
    }
}
