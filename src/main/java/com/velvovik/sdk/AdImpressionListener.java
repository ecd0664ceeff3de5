package com.velvovik.sdk;

import com.velvovik.internal.content.AdImpression;

/** Hears each impression of an ad placement. */
public interface AdImpressionListener {
    void onAdImpression(AdImpression impression);
}
