/* Stand-in for Google Mobile Ads SDK class AdListener: the listener type a banner view holds. */
package com.google.android.gms.ads;

public abstract class AdListener {
}
