/*
 * Presents a native ad to the mediation layer in one of two modes chosen by the constructor. Mode
 * 0 copies the assets of a loaded Vungle NativeAd into the base MediationAd fields and hands view
 * registration, unregistration and call-to-action clicks to that ad. Mode 1 has no SDK ad: it uses
 * a fixed "Details" call to action, builds its own ad-choices icon, attaches click listeners
 * itself and reports impressions directly. createMediaView and registerView share the view cached
 * in contentView, so one media view is created and reused. The Vungle listener callbacks ignore
 * the mode and forward clicks, impressions and failures to the current MediationAdListener.
 */
package com.velvovik.adapters.vungle;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.MISHIKinc.SkillTestOnline.R;
import com.velvovik.internal.content.AdViewObserver;
import com.velvovik.internal.content.nativead.AdChoicesClickListener;
import com.velvovik.internal.services.Logger;
import com.velvovik.mediation.MediationAd;
import com.velvovik.mediation.api.MediationAdListener;
import com.velvovik.sdk.nativead.NativeAdView;
import com.vungle.ads.BaseAd;
import com.vungle.ads.BaseAdListener;
import com.vungle.ads.NativeAd;
import com.vungle.ads.VungleError;
import com.vungle.ads.internal.ui.view.MediaView;

import java.util.ArrayList;

import resources.DrawableLoader;
import resources.ResourceCache;
import util.Conversions;

public class NativeAdAdapter extends MediationAd implements BaseAdListener {

    /**
     * Cached media view: a MediaView in mode 0 and the base class's ImageView in mode 1. The
     * mode-specific casts elsewhere depend on this.
     */
    public View contentView;
    // 0: source holds the Vungle NativeAd; 1: source holds the string passed on click
    public final int mode;
    public Object source;

    public NativeAdAdapter(NativeAd ad) {
        super();
        ad.getClass();
        this.mode = 0;
        this.source = ad;
        String title = ad.getAdTitle();
        // A zero-length title is stored as null, so empty assets read as missing; body, call to
        // action and sponsored text follow the same rule.
        this.title = title.length() == 0 ? null : title;
        String body = ad.getAdBodyText();
        this.body = body.length() == 0 ? null : body;
        // When the ad reports no call to action, callToAction keeps the base class's value.
        if (ad.hasCallToAction()) {
            String cta = ad.getAdCallToActionText();
            this.callToAction = cta.length() == 0 ? null : cta;
        }
        this.starRating = ad.getAdStarRating();
        String sponsored = ad.getAdSponsoredText();
        this.sponsoredText = sponsored.length() == 0 ? null : sponsored;
        String iconUrl = ad.getAppIcon();
        // A zero-length icon URL leaves iconUri null, and any other value is passed to Uri.parse.
        this.iconUri = (iconUrl.length() == 0 ? null : iconUrl) != null ? Uri.parse(iconUrl) : null;
        this.mediaAspectRatio = ad.getMediaAspectRatio();
        // Mode 0 always declares media content, whether or not the ad has video.
        this.hasMediaContent = true;
        this.hasVideoContent = ad.hasVideoContent();
        this.adChoicesPlacement = 0;
    }

    public NativeAdAdapter() {
        super();
        this.mode = 1;
        this.source = "";
        this.sourceId = 31;
        this.callToAction = "Details";
        this.adChoicesPlacement = 0;
    }

    @Override // com.velvovik.mediation.MediationAd
    public final View createMediaView(Context context) {
        switch (this.mode) {
            case 0:
                MediaView mediaView = (MediaView) this.contentView;
                if (mediaView == null) {
                    mediaView = new MediaView(context, null, 0, 6, null);
                    // The aspect ratio is read again from the ad when the view is first created,
                    // so it matches the view that is returned.
                    this.mediaAspectRatio = ((NativeAd) this.source).getMediaAspectRatio();
                    this.contentView = mediaView;
                }
                return mediaView;
            default:
                // Mode 1 calls super.createMediaView only once and returns the cached ImageView
                // after that.
                if ((ImageView) this.contentView == null) {
                    this.contentView = (ImageView) super.createMediaView(context);
                }
                return (ImageView) this.contentView;
        }
    }

    @Override // com.velvovik.mediation.MediationAd
    public View createAdChoicesView(Context context) {
        switch (this.mode) {
            case 1:
                Resources r = context.getResources();
                Resources.Theme theme = context.getTheme();
                ThreadLocal threadLocal = ResourceCache.typedValue;
                Drawable drawable = DrawableLoader.getDrawable(r, R.drawable.cas_ad_choices, theme);
                // If the ad-choices drawable cannot be loaded, no ad-choices view is returned.
                if (drawable == null) {
                    return null;
                }
                DisplayMetrics metrics = context.getResources().getDisplayMetrics();
                metrics.getClass();
                // Converts 15 dp to pixels with rounding; for example, density 2.75 gives 41.25 +
                // 0.5 = 41.75, truncated to 41 px.
                int size = (int) ((metrics.density * 15.0f) + 0.5f);
                ImageView view = new ImageView(context);
                view.setScaleType(ImageView.ScaleType.FIT_CENTER);
                view.setImageDrawable(drawable);
                view.setTag("ad_choices");
                view.setOnClickListener(new AdChoicesClickListener());
                view.setLayoutParams(new FrameLayout.LayoutParams(size, size));
                return view;
            default:
                return super.createAdChoicesView(context);
        }
    }

    @Override // com.velvovik.mediation.MediationAd
    public void registerView(FrameLayout adView, ViewGroup target, NativeAdView nativeView, final MediationAdListener contentCallback) {
        switch (this.mode) {
            case 1:
                target.getClass();
                ArrayList<View> clickableViews = nativeView.getClickableViews();
                ImageView view = (ImageView) this.contentView;
                if (view != null) {
                    // The cached media image is added so that it is clickable too; every view in
                    // the list then routes clicks to this object's onClick.
                    clickableViews.add(view);
                }
                for (int i = 0, count = clickableViews.size(); i < count; i++) {
                    clickableViews.get(i).setOnClickListener(this);
                }
                // The observer is created only once, so repeated registerView calls reuse it.
                if (this.viewObserver == null) {
                    this.viewObserver = new AdViewObserver(adView, this);
                }
                return;
            default:
                NativeAd nativeAd = (NativeAd) this.source;
                target.getClass();
                Context context = adView.getContext();
                context.getClass();
                // The same lazy creation as createMediaView, so registration works even if
                // createMediaView was never called.
                MediaView mediaView = (MediaView) this.contentView;
                if (mediaView == null) {
                    mediaView = new MediaView(context, null, 0, 6, null);
                    this.mediaAspectRatio = nativeAd.getMediaAspectRatio();
                    this.contentView = mediaView;
                }
                ArrayList<View> views = nativeView.getClickableViews();
                views.add(mediaView);
                // The target must be a FrameLayout, or this cast throws ClassCastException. The
                // SDK receives the media view, the icon view and the clickable views, which
                // include the media view.
                nativeAd.registerViewForInteraction((FrameLayout) target, mediaView, nativeView.getIconView(), views);
                return;
        }
    }

    @Override // com.velvovik.mediation.MediationAd
    public void unregisterView(FrameLayout adView, ViewGroup target, NativeAdView nativeView) {
        switch (this.mode) {
            case 1:
                super.unregisterView(adView, target, nativeView);
                return;
            default:
                target.getClass();
                super.unregisterView(adView, target, nativeView);
                ((NativeAd) this.source).unregisterView();
                return;
        }
    }

    @Override // com.velvovik.mediation.MediationAd
    public void trackImpression(View contentView) {
        switch (this.mode) {
            case 1:
                // Mode 1 reports the impression straight to the listener, and mode 0 leaves
                // impression handling to the base class.
                MediationAdListener contentCallback = getAdListener();
                if (contentCallback != null) {
                    contentCallback.onAdImpression(this);
                    break;
                }
                break;
            default:
                super.trackImpression(contentView);
                break;
        }
    }

    @Override // com.vungle.ads.BaseAdListener
    public void onAdClicked(BaseAd baseAd) {
        // Each Vungle callback switch has only a default branch, so these callbacks behave the
        // same in both modes.
        switch (this.mode) {
            default:
                baseAd.getClass();
                MediationAdListener contentCallback = getAdListener();
                if (contentCallback != null) {
                    contentCallback.onAdClicked(this);
                    break;
                }
                break;
        }
    }

    @Override // com.vungle.ads.BaseAdListener
    public void onAdEnd(BaseAd baseAd) {
        switch (this.mode) {
            default:
                baseAd.getClass();
                break;
        }
    }

    @Override // com.vungle.ads.BaseAdListener
    public void onAdFailedToLoad(BaseAd baseAd, VungleError vungleError) {
        switch (this.mode) {
            default:
                baseAd.getClass();
                vungleError.getClass();
                // This adapter becomes the ad's listener only after loading, so a later load
                // failure is reported to the mediation listener as a show failure.
                onAdFailedToPlay(baseAd, vungleError);
                break;
        }
    }

    @Override // com.vungle.ads.BaseAdListener
    public void onAdFailedToPlay(BaseAd baseAd, VungleError vungleError) {
        switch (this.mode) {
            default:
                baseAd.getClass();
                vungleError.getClass();
                MediationAdListener contentCallback = getAdListener();
                if (contentCallback != null) {
                    contentCallback.onAdFailedToShow(this, Conversions.toAdError(vungleError));
                    break;
                }
                break;
        }
    }

    @Override // com.vungle.ads.BaseAdListener
    public void onAdImpression(BaseAd baseAd) {
        switch (this.mode) {
            default:
                baseAd.getClass();
                MediationAdListener contentCallback = getAdListener();
                if (contentCallback != null) {
                    contentCallback.onAdImpression(this);
                    break;
                }
                break;
        }
    }

    @Override // com.vungle.ads.BaseAdListener
    public void onAdLeftApplication(BaseAd baseAd) {
        switch (this.mode) {
            default:
                baseAd.getClass();
                break;
        }
    }

    @Override // com.vungle.ads.BaseAdListener
    public void onAdLoaded(BaseAd baseAd) {
        switch (this.mode) {
            default:
                baseAd.getClass();
                return;
        }
    }

    @Override // com.vungle.ads.BaseAdListener
    public void onAdStart(BaseAd baseAd) {
        switch (this.mode) {
            default:
                baseAd.getClass();
                break;
        }
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ((NativeAd) this.source).performCTA();
                return;
            default:
                super.onClick(view);
                Logger.instance.openLink((String) this.source);
                return;
        }
    }
}
