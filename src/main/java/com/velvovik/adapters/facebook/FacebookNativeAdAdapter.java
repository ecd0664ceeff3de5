/*
 * Starts loading a Facebook native ad in the constructor. Once loaded, it copies the ad's text,
 * image, icon and media details into the inherited native-ad fields, then reports success to the
 * waiting request. The request stays in pendingListener until the first load or error callback
 * clears it. registerView registers the container, a lazily created MediaView and the icon view with
 * the SDK, and unregisterView unregisters them; clicks and impressions go to the current mediation
 * listener.
 */
package com.velvovik.adapters.facebook;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.velvovik.internal.content.nativead.AdRequest;
import com.velvovik.internal.services.Logger;
import com.velvovik.mediation.MediationAd;
import com.velvovik.mediation.api.MediationAdListener;
import com.velvovik.mediation.core.AdRequestable;
import com.velvovik.mediation.core.MediationLoadResult;
import com.velvovik.sdk.nativead.NativeAdView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdOptionsViewPosition;
import errors.AdError2;

import java.util.ArrayList;

public final class FacebookNativeAdAdapter extends MediationAd
        implements MediationLoadResult, NativeAdListener {

    public final NativeAd nativeAd;
    public MediaView mediaView;
    public AdRequestable pendingListener;

    public FacebookNativeAdAdapter(AdRequestable request) {
        super();
        nativeAd = new NativeAd(Logger.instance.getContext(), ((AdRequest) request).unitId);
        // Set before loadAd so a load callback arriving right after the call still finds the
        // request.
        pendingListener = request;
        FacebookAdUtils.applyWatermark(nativeAd, (AdRequest) request);
        // Placement 0 gives top-left, 2 bottom-right and 3 bottom-left; 1 or any other value falls
        // to top-right.
        switch (((AdRequest) request).adChoicesPlacement) {
            case 0:
                nativeAd.setPreferredAdOptionsViewPosition(NativeAdOptionsViewPosition.TOP_LEFT);
                break;

            case 2:
                nativeAd.setPreferredAdOptionsViewPosition(NativeAdOptionsViewPosition.BOTTOM_RIGHT);
                break;

            case 3:
                nativeAd.setPreferredAdOptionsViewPosition(NativeAdOptionsViewPosition.BOTTOM_LEFT);
                break;

            default:
                nativeAd.setPreferredAdOptionsViewPosition(NativeAdOptionsViewPosition.TOP_RIGHT);
                break;
        }

        // The request's payload is passed as the bid, and this adapter receives the load
        // callbacks.
        nativeAd.loadAd(nativeAd.buildLoadAdConfig()
                .withAdListener(this)
                .withBid(((AdRequest) request).payload)
                .build());
    }

    @Override
    public final void destroy() {
        super.destroy();
        nativeAd.destroy();
    }

    @Override
    public final boolean isExpired() {
        // Expired if either the inherited flag is set or the SDK has invalidated the ad.
        return expired || nativeAd.isAdInvalidated();
    }

    @Override
    public final View createMediaView(@NonNull Context context) {
        // One MediaView is created on the first call and reused afterwards, including by registerView,
        // whatever context later calls pass.
        MediaView view = mediaView;
        if (view == null) {
            view = new MediaView(context);
            mediaView = view;
        }
        return view;
    }

    @Override
    public final void unregisterView(@NonNull FrameLayout container, @NonNull ViewGroup mediaView, @NonNull NativeAdView adView) {
        super.unregisterView(container, mediaView, adView);
        nativeAd.unregisterView();
    }

    @SuppressWarnings("CodeBlock2Expr")
    @Override
    public final void registerView(@NonNull final FrameLayout container, @NonNull ViewGroup mediaView, @NonNull NativeAdView adView, @NonNull MediationAdListener listener) {
        // The media view is added to the clickable views, so taps on it also count as ad clicks.
        ArrayList<View> clickableViews = adView.getClickableViews();
        MediaView mediaAdView = (MediaView) createMediaView(container.getContext());
        clickableViews.add(mediaAdView);
        nativeAd.registerViewForInteraction(container,
                mediaAdView, adView.getIconView(), clickableViews);

    }

    @Override
    public final void onAdClicked(Ad facebookAd) {
        MediationAdListener listener = getAdListener();
        if (listener != null) listener.onAdClicked(this);
    }

    @Override
    public final void onAdLoaded(Ad facebookAd) {
        AdRequestable listener = pendingListener;
        if (listener == null) return;
        pendingListener = null;

        NativeAd facebookNativeAd = nativeAd;

        // An ad already invalidated when it loads is reported as EXPIRED, and no assets are
        // copied.
        if (facebookNativeAd.isAdInvalidated()) {
            ((AdRequest) listener).onFailure(AdError2.EXPIRED);
            return;
        }

        title = facebookNativeAd.getAdHeadline();
        advertiser = facebookNativeAd.getAdvertiserName();
        body = facebookNativeAd.getAdUntrimmedBodyText();
        callToAction = facebookNativeAd.getAdCallToAction();
        NativeAdBase.Image adImage = facebookNativeAd.getAdCoverImage();
        // Each URI is set only when both the image and its URL are non-null; otherwise it is null.
        mediaImageUri = adImage != null && adImage.getUrl() != null ? Uri.parse(adImage.getUrl()) : null;
        icon = facebookNativeAd.getPreloadedIconViewDrawable();

        NativeAdBase.Image icon = facebookNativeAd.getAdIcon();
        iconUri = icon != null && icon.getUrl() != null ? Uri.parse(icon.getUrl()) : null;
        mediaAspectRatio = facebookNativeAd.getAspectRatio();
        hasVideoContent = facebookNativeAd.getAdCreativeType() == NativeAd.AdCreativeType.VIDEO;

        // Assets are marked loaded before success is reported, so the request receives a filled
        // ad.
        assetsLoaded = Boolean.TRUE;
        ((AdRequest) listener).onLoadedAd(this, null);
    }

    @Override
    public final void onError(Ad facebookAd, AdError error) {
        // Only a still-pending request hears the error, and the field is cleared in every case.
        AdRequestable listener = pendingListener;
        if (listener != null) {
            ((AdRequest) listener).onFailure(FacebookAdUtils.toLoadError(error));
        }

        pendingListener = null;
    }

    @Override
    public final void onLoggingImpression(Ad facebookAd) {
        MediationAdListener listener = getAdListener();
        if (listener != null) listener.onAdImpression(this);
    }

    @Override
    public final void onMediaDownloaded(Ad facebookAd) {

    }
}
