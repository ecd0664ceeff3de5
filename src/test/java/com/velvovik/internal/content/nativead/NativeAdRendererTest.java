/*
 * Each test builds an ad whose registerView can be made to throw, binds it into a NativeAdView
 * with a headline and a call-to-action view, and reads the listener events gathered by
 * AdEventRecorder. The order of attaching and binding decides when registration runs.
 */
package com.velvovik.internal.content.nativead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velvovik.adapters.AdEventRecorder;
import com.velvovik.mediation.MediationAd;
import com.velvovik.mediation.api.MediationAdListener;
import com.velvovik.sdk.nativead.NativeAdView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// A native ad's assets are bound into a NativeAdView and the ad registers once the view is attached.
@RunWith(RobolectricTestRunner.class)
public class NativeAdRendererTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final AdEventRecorder recorder = new AdEventRecorder();
    private final NativeAdView view = new NativeAdView(activity);
    private final TextView headline = new TextView(activity);
    private final Button callToAction = new Button(activity);

    /**
     * A null registerError lets registerView run as the base class does; otherwise it throws that
     * exception.
     */
    private MediationAd ad(RuntimeException registerError) {
        MediationAd ad = new MediationAd() {
            @Override
            public void registerView(FrameLayout container, ViewGroup target, NativeAdView view, MediationAdListener listener) {
                if (registerError != null) throw registerError;
                super.registerView(container, target, view, listener);
            }
        };
        ad.title = "Title";
        ad.callToAction = "Install";
        ad.setListener(recorder);
        view.setHeadlineView(headline);
        view.setCallToActionView(callToAction);
        return ad;
    }

    @Test
    public void bindsTheAssetsAndRegistersOnceAttached() {
        // Only the headline is added as a child, so it alone is shown once attached, yet clicking
        // the call-to-action is still expected to reach the listener.
        view.addView(headline);
        view.setNativeAd(ad(null));
        assertEquals("Title", headline.getText().toString());
        assertEquals("Install", callToAction.getText().toString());
        // Bound but not attached: nothing is registered yet, so no events.
        assertTrue(recorder.events.isEmpty());
        activity.setContentView(view);
        assertTrue(headline.isShown());
        callToAction.performClick();
        assertEquals(Arrays.asList("rendered", "clicked"), recorder.events);
    }

    @Test
    public void aFailedRegistrationIsReportedAsShowFailure() {
        activity.setContentView(view);
        // Here the view is attached before binding, so registration runs inside setNativeAd and
        // its exception is expected as "showFailed 0".
        view.setNativeAd(ad(new UnsupportedOperationException()));
        assertEquals(Arrays.asList("showFailed 0"), recorder.events);
    }
}
