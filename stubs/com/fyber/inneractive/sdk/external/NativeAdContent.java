/* Stand-in for Fyber SDK NativeAdContent: a native ad's assets (title is the spot id); registered views report impression and clicks. */
package com.fyber.inneractive.sdk.external;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class NativeAdContent {
    public String adTitle;
    public String adDescription;
    public String advertiserName;
    public String callToAction;
    public String price;
    public Drawable appIcon;
    public Float rating;
    public Float mediaAspectRatio;
    private final InneractiveUnitController controller;
    private MediaView mediaView;

    public NativeAdContent(InneractiveUnitController controller, String adTitle) {
        this.controller = controller;
        this.adTitle = adTitle;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public String getAdDescription() {
        return adDescription;
    }

    public String getAdvertiserName() {
        return advertiserName;
    }

    public String getAdCallToAction() {
        return callToAction;
    }

    public Drawable getAppIcon() {
        return appIcon;
    }

    public Float getRating() {
        return rating;
    }

    public String getPrice() {
        return price;
    }

    public Float getMediaAspectRatio() {
        return mediaAspectRatio;
    }

    public MediaView getMediaView() {
        return mediaView;
    }

    public void bindMediaView(MediaView view) {
        mediaView = view;
    }

    /**
     * This stub ignores root, media and icon, only hooking click listeners onto clickables and
     * reporting the impression at once; the Fyber SDK renders media into the given media view.
     */
    public void registerViewsForInteraction(ViewGroup root, MediaView media, View icon, List<View> clickables) {
        for (View view : clickables) {
            view.setOnClickListener(v -> {
                if (controller.eventsListener != null) controller.eventsListener.onAdClicked(controller.spot);
            });
        }
        controller.reportImpression();
    }
}
