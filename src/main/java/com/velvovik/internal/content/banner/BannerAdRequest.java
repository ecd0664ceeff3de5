/*
 * Carries a banner's ad unit id and size along with the base request, and turns the size into
 * pixel layout params centered in a FrameLayout.
 */
package com.velvovik.internal.content.banner;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.velvovik.internal.content.nativead.AdRequest;
import com.velvovik.internal.services.Logger;
import com.velvovik.mediation.core.BannerRequest;

import ads.AdMetadata;

/** A banner's request: its ad unit id and the size the network's view is laid out at. */
public final class BannerAdRequest extends AdRequest implements BannerRequest {
    public String casId = "";
    public AdMetadata size = AdMetadata.EMPTY;

    public BannerAdRequest(int sourceType, String key) {
        super(sourceType, key);
        // The ad unit id starts as the request key.
        casId = key;
    }

    public AdMetadata getSize() {
        return size;
    }

    public void setSize(AdMetadata size) {
        this.size = size;
    }

    public ViewGroup.LayoutParams createAdViewLayoutParams() {
        // Pixel sizes use the context Logger holds, which the first ad view sets; before that it
        // is null.
        return new FrameLayout.LayoutParams(size.widthPixels(Logger.instance.getContext()), size.heightPixels(Logger.instance.getContext()), android.view.Gravity.CENTER);
    }

    @Override
    public void copyFrom(AdRequest other) {
        // Copies carry casId and size only from another banner request; other request types leave
        // them unchanged.
        super.copyFrom(other);
        if (other instanceof BannerAdRequest) {
            casId = ((BannerAdRequest) other).casId;
            size = ((BannerAdRequest) other).size;
        }
    }
}
