/* Stand-in for the Audience Network SDK class InterstitialAdListener: adds the interstitial shown and dismissed callbacks. */
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
