package adtypes;

import app.banner.BannerView;
import errors.AdError2;

/** Hears a banner view's loads, failures and clicks. */
public interface AdViewListener {
    void onAdViewLoaded(BannerView view);

    void onAdViewFailed(BannerView view, AdError2 error);

    void onAdViewClicked(BannerView view);
}
