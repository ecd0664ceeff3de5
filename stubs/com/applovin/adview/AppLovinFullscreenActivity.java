/* Stand-in for AppLovin SDK class AppLovinFullscreenActivity: the fullscreen ad activity; d finishes it. */
package com.applovin.adview;

import android.app.Activity;

public class AppLovinFullscreenActivity extends Activity {
    public static void d(AppLovinFullscreenActivity activity) {
        activity.finish();
    }
}
