/*
 * A FrameLayout that the app fills with its own asset views, naming each one through a setter so
 * the renderer and the populate helpers can find the headline, body, call to action, icon, rating,
 * media and ad choices. setNativeAd moves the app's children into the renderer's container and
 * binds the ad, and rendering happens in onAttachedToWindow. A later setNativeAd reuses the same
 * renderer.
 */
package com.velvovik.sdk.nativead;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.velvovik.internal.content.nativead.NativeAdRenderer;
import com.velvovik.mediation.MediationAd;

import java.util.ArrayList;

/** The app's layout for a native ad: it names the asset views, and renders an ad into them. */
public class NativeAdView extends FrameLayout {
    private View headlineView;
    private View bodyView;
    private View callToActionView;
    private View iconView;
    private View starRatingView;
    private ViewGroup mediaView;
    private View adChoicesView;
    /**
     * Created by the first setNativeAd and kept for later ads; while it is null,
     * onAttachedToWindow renders nothing.
     */
    private NativeAdRenderer renderer;

    public NativeAdView(Context context) {
        super(context);
    }

    public View getHeadlineView() {
        return headlineView;
    }

    public void setHeadlineView(View view) {
        headlineView = view;
    }

    public View getBodyView() {
        return bodyView;
    }

    public void setBodyView(View view) {
        bodyView = view;
    }

    public View getCallToActionView() {
        return callToActionView;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public View getIconView() {
        return iconView;
    }

    public void setIconView(View view) {
        iconView = view;
    }

    public View getStarRatingView() {
        return starRatingView;
    }

    public void setStarRatingView(View view) {
        starRatingView = view;
    }

    public ViewGroup getMediaView() {
        return mediaView;
    }

    public void setMediaView(ViewGroup view) {
        mediaView = view;
    }

    public View getAdChoicesView() {
        return adChoicesView;
    }

    public void setAdChoicesView(View view) {
        adChoicesView = view;
    }

    /** The asset views that take clicks. */
    public ArrayList<View> getClickableViews() {
        // Only headline, body, call to action and icon count, and unset slots are skipped, so the
        // list may be empty.
        ArrayList<View> views = new ArrayList<>();
        for (View view : new View[]{headlineView, bodyView, callToActionView, iconView}) {
            if (view != null) views.add(view);
        }
        return views;
    }

    /**
     * Binds the ad's assets to this view and registers it once the view is attached. The app's
     * layout moves into the renderer's container, which the bind keeps inside this view.
     */
    public void setNativeAd(MediationAd ad) {
        if (renderer == null) renderer = new NativeAdRenderer(getContext());
        FrameLayout container = renderer.getContainer();
        // Children are copied out first because removing views while reading getChildAt by index
        // would shift the indices and skip every other child.
        View[] children = new View[getChildCount()];
        for (int i = 0; i < children.length; i++) children[i] = getChildAt(i);
        for (View child : children) {
            // The container is skipped so a second call does not try to move it into itself.
            if (child == container) continue;
            removeView(child);
            container.addView(child);
        }
        renderer.bindAd(this, ad, 0);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // This callback fires only on attach, so an ad set while the view is already attached is
        // not rendered here until the view is attached again.
        if (renderer != null) renderer.renderAd(this);
    }
}
