/*
 * Wraps one loaded DT Exchange native ad so the mediation core can render it. The constructor
 * copies the title, texts, icon, rating, price, media aspect ratio and video flag from the
 * NativeAdContent into the base class fields. At render time, createMediaView supplies the media
 * view, and registerView tags the asset views and registers them with the content for interaction.
 * The spot's unit controller sends impression, click and error events here, and destroy releases
 * the spot along with the base ad.
 */
package com.velvovik.adapters.dtexchange;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.velvovik.mediation.MediationAd;
import com.velvovik.mediation.api.MediationAdListener;
import com.velvovik.sdk.nativead.NativeAdView;
import com.fyber.inneractive.sdk.external.ImpressionData;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdViewEventsListenerWithImpressionData;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenUnitController;
import com.fyber.inneractive.sdk.external.InneractiveUnitController;
import com.fyber.inneractive.sdk.external.MediaView;
import com.fyber.inneractive.sdk.external.NativeAdContent;
import com.fyber.inneractive.sdk.flow.x_2;
import errors.AdError2;

import java.util.ArrayList;

public final class DtExchangeNativeAd extends MediationAd
        implements InneractiveAdViewEventsListenerWithImpressionData {

    /**
     * Spot that produced the content; it is destroyed together with this ad.
     */
    public final InneractiveAdSpot spot;
    public final NativeAdContent content;

    public DtExchangeNativeAd(InneractiveAdSpot spot, NativeAdContent content) {
        super();

        this.spot = spot;
        this.content = content;

        title = content.getAdTitle();
        body = content.getAdDescription();
        advertiser = content.getAdvertiserName();
        callToAction = content.getAdCallToAction();
        icon = content.getAppIcon();

        Float rating = content.getRating();
        // A missing rating stays null instead of becoming 0; a present rating is widened from
        // Float to double.
        starRating = rating != null ? (double) rating : null;
        price = content.getPrice();
        Number mediaAspectRatio = content.getMediaAspectRatio();
        // The aspect ratio is written only when the content provides one; otherwise the base class
        // value is left unchanged.
        if (mediaAspectRatio != null) {
            this.mediaAspectRatio = mediaAspectRatio.floatValue();
        }

        x_2 adContent = spot.getAdContent();
        // Video is reported only when the spot has ad content and that content says it is a video
        // ad.
        hasVideoContent = adContent != null && adContent.isVideoAd();

        // Option display is switched off for this ad.
        optionEnabled = Boolean.FALSE;
    }

    /**
     * The impression without data is ignored; impressions are reported only through the overload
     * that carries ImpressionData.
     */
    @Override
    public void onAdImpression(InneractiveAdSpot inneractiveAdSpot) {
    }

    @Override
    public void onAdImpression(InneractiveAdSpot spot, ImpressionData impressionData) {
        DtExchangeUtils.reportImpression(this, impressionData);
    }

    @Override
    public void destroy() {
        super.destroy();
        spot.destroy();
    }

    @Override
    public View createMediaView(Context context) {
        // The content's own media view is reused when it exists. Otherwise a new MediaView is
        // created for the given context and bound to the content before it is returned.
        MediaView view = content.getMediaView();
        if (view != null) {
            return view;
        }
        view = new MediaView(context);
        content.bindMediaView(view);
        return view;
    }

    @Override
    public void registerView(FrameLayout toParent, ViewGroup rootView, NativeAdView nativeAdView, MediationAdListener listener) {
        ArrayList<View> clickableViews = nativeAdView.getClickableViews();
        // Each asset view present in the template gets a fixed string tag naming its role; missing
        // views are skipped.
        rootView.setTag("ROOT");

        View view = nativeAdView.getIconView();
        if (view != null) view.setTag("ICON");
        view = nativeAdView.getCallToActionView();
        if (view != null) view.setTag("CTA");
        view = nativeAdView.getHeadlineView();
        if (view != null) view.setTag("TITLE");
        view = nativeAdView.getBodyView();
        if (view != null) view.setTag("DESCRIPTION");
        view = nativeAdView.getStarRatingView();
        if (view != null) view.setTag("RATING");

        ViewGroup mediaLayout = nativeAdView.getMediaView();
        // Only a MediaView that is the first child of the template's media container is passed on,
        // such as one returned by createMediaView. Any other layout passes null as the media view.
        MediaView mediaView = mediaLayout != null && mediaLayout.getChildAt(0) instanceof MediaView
                ? (MediaView) mediaLayout.getChildAt(0) : null;
        if (mediaView != null) mediaView.setTag("MEDIA_VIEW");

        // Registration receives the root, the media view or null, the icon view and the template's
        // list of clickable views.
        content.registerViewsForInteraction(rootView, mediaView, nativeAdView.getIconView(), clickableViews);
    }

    @Override
    public void onAdClicked(InneractiveAdSpot inneractiveAdSpot) {
        MediationAdListener listener = getListener();
        if (listener !=  null) {
            listener.onAdClicked(this);
        }
    }

    @Override
    public void onAdEnteredErrorState(InneractiveAdSpot inneractiveAdSpot, InneractiveUnitController.AdDisplayError adDisplayError) {
        MediationAdListener listener = getListener();
        if (listener != null) {
            // An expired-ad display error maps to EXPIRED; any other display error becomes code 0
            // with the error's string form.
            AdError2 adError = adDisplayError instanceof InneractiveFullscreenUnitController.AdExpiredError
                    ? AdError2.EXPIRED : new AdError2(0, String.valueOf(adDisplayError));
            listener.onAdFailedToShow(this, adError);
        }
    }

    @Override
    public void onAdExpanded(InneractiveAdSpot inneractiveAdSpot) {
    }

    @Override
    public void onAdResized(InneractiveAdSpot inneractiveAdSpot) {
    }

    @Override
    public void onAdCollapsed(InneractiveAdSpot inneractiveAdSpot) {
    }

    @Override
    public void onAdWillOpenExternalApp(InneractiveAdSpot inneractiveAdSpot) {
    }

    @Override
    public void onAdWillCloseInternalBrowser(InneractiveAdSpot inneractiveAdSpot) {
    }
}
