/* Stand-in for the Vungle SDK interface BannerAdListener: the listener of a VungleBannerView; it adds nothing to BaseAdListener. */
package com.vungle.ads;

public interface BannerAdListener extends BaseAdListener {
}
