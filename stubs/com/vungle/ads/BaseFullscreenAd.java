/* Stand-in for the Vungle SDK class BaseFullscreenAd: an ad played over an activity. play() shows a plain full-screen dialog naming the placement and reports start and impression; closing the dialog reports the end, and tapping it a click. */
package com.vungle.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class BaseFullscreenAd extends BaseAd {

    BaseFullscreenAd(Context context, String placementId) {
        super(context, placementId);
    }

    public void play(Activity activity) {
        mainHandler.post(() -> {
            if (!loaded || activity == null || activity.isFinishing()) {
                VungleError error = new VungleError(VungleError.AD_NOT_READY, loaded ? "No activity to play the ad in" : "Ad is not loaded");
                notifyListener(l -> l.onAdFailedToPlay(this, error));
                return;
            }
            // A loaded ad plays once.
            loaded = false;
            TextView content = new TextView(activity);
            content.setText(placementId);
            content.setGravity(Gravity.CENTER);
            content.setOnClickListener(v -> notifyListener(l -> l.onAdClicked(this)));
            Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            dialog.setContentView(content);
            dialog.setOnDismissListener(d -> onClosed());
            dialog.show();
            notifyListener(l -> l.onAdStart(this));
            notifyListener(l -> l.onAdImpression(this));
        });
    }

    /** Called on the main thread when the played ad is closed. */
    void onClosed() {
        notifyListener(l -> l.onAdEnd(this));
    }
}
