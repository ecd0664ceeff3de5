// Holds the InMobiInterstitial that an interstitial or rewarded adapter loads.
package holders;

public final class InterstitialHolder {
    public final Object ad;

    public InterstitialHolder(Object ad) {
        this.ad = ad;
    }
}
