/* Stand-in for the Vungle SDK class VungleBannerView: a banner ad as a FrameLayout at least as large as its VungleAdSize. It loads like any ad, reports start and impression once it is both loaded and attached to a window, reports taps as clicks, and finishAd() stops all reporting and clears the view. */
package com.vungle.ads;

import android.content.Context;
import android.widget.FrameLayout;

public final class VungleBannerView extends FrameLayout {
    private final BaseAd ad;
    private boolean started;

    public VungleBannerView(Context context, String placementId, VungleAdSize adSize) {
        super(context);
        this.ad = new BaseAd(context, placementId) {
            @Override
            void onLoaded() {
                startIfShown();
            }
        };
        float density = getResources().getDisplayMetrics().density;
        setMinimumWidth(Math.round(adSize.width * density));
        setMinimumHeight(Math.round(adSize.height * density));
        setOnClickListener(v -> ad.notifyListener(l -> l.onAdClicked(ad)));
    }

    public void setAdListener(BannerAdListener listener) {
        ad.setAdListener(listener);
    }

    public void load(String bidPayload) {
        ad.load(bidPayload);
    }

    public void finishAd() {
        ad.setAdListener(null);
        ad.loaded = false;
        removeAllViews();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startIfShown();
    }

    private void startIfShown() {
        if (ad.loaded && isAttachedToWindow() && !started) {
            started = true;
            ad.notifyListener(l -> l.onAdStart(ad));
            ad.notifyListener(l -> l.onAdImpression(ad));
        }
    }
}
