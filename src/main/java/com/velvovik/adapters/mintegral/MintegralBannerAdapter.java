/* A Mintegral banner adapter: bannerView its banner view, H what it holds until the view is re-added. */
package com.velvovik.adapters.mintegral;

import android.view.View;

public class MintegralBannerAdapter {
    public Object H;
    public View bannerView;
}
