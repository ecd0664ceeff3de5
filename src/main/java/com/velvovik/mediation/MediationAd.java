/*
 * Holds a native ad's text and image assets and builds the media image and ad choices views for a
 * layout. registerView points each clickable view of a NativeAdView at this ad and creates one
 * AdViewObserver for the container; unregisterView clears those listeners and releases the
 * observer. Clicks and impression tracking go to the ad's current listener, and nothing is
 * reported while it has none.
 */
package com.velvovik.mediation;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.MISHIKinc.SkillTestOnline.R;
import com.velvovik.internal.content.AdViewObserver;
import com.velvovik.internal.content.nativead.AdChoicesClickListener;
import com.velvovik.mediation.api.MediationAdListener;
import com.velvovik.sdk.nativead.NativeAdView;

/** A native ad: its assets, and the views it makes and registers for clicks and impressions. */
public abstract class MediationAd extends com.velvovik.mediation.core.MediationAd implements View.OnClickListener {
    public String title;
    public String body;
    public String advertiser;
    public String callToAction;
    public String price;
    public String sponsoredText;
    public Double starRating;
    public Drawable icon;
    public Uri iconUri;
    public Uri mediaImageUri;
    public float mediaAspectRatio;
    public boolean hasMediaContent;
    public boolean hasVideoContent;
    public int adChoicesPlacement = 1;
    public int sourceId;
    public boolean expired;
    public Boolean assetsLoaded;
    public Boolean optionEnabled;
    public AdViewObserver viewObserver;

    @Override
    public boolean isExpired() {
        return expired;
    }

    /** An image of the media asset. */
    public View createMediaView(Context context) {
        ImageView view = new ImageView(context);
        // Without a media URI the image view stays empty.
        if (mediaImageUri != null) view.setImageURI(mediaImageUri);
        return view;
    }

    /** The ad choices mark, which opens the ad choices page on click. */
    public View createAdChoicesView(Context context) {
        ImageView view = new ImageView(context);
        view.setImageResource(R.drawable.cas_ad_choices);
        view.setTag("ad_choices");
        // Each mark gets its own click listener, which opens the page through Logger's context.
        view.setOnClickListener(new AdChoicesClickListener());
        return view;
    }

    /** Routes clicks on the ad's views here and tracks the impression once it shows. */
    public void registerView(FrameLayout container, ViewGroup target, NativeAdView view, MediationAdListener listener) {
        for (View clickable : view.getClickableViews()) clickable.setOnClickListener(this);
        // The observer is made only once, so registering again keeps the observer of the first
        // container.
        if (viewObserver == null) viewObserver = new AdViewObserver(container, this);
    }

    public void unregisterView(FrameLayout container, ViewGroup target, NativeAdView view) {
        for (View clickable : view.getClickableViews()) clickable.setOnClickListener(null);
        // The observer is released and dropped, so a later registerView makes a new one.
        if (viewObserver != null) viewObserver.release();
        viewObserver = null;
    }

    public void trackImpression(View view) {
        // The listener is read at each call, so an impression while none is set is dropped.
        MediationAdListener listener = getListener();
        if (listener != null) listener.onAdImpression(this);
    }

    @Override
    public void onClick(View view) {
        MediationAdListener listener = getListener();
        // Clicks on any registered view land here and reach the listener as the ad's click.
        if (listener != null) listener.onAdClicked(this);
    }
}
