// Holds the InMobiBanner that the banner adapter loads.
package mediation;

import com.inmobi.ads.InMobiBanner;

public final class BannerHolder {
    public final InMobiBanner banner;

    public BannerHolder(InMobiBanner banner) {
        this.banner = banner;
    }
}
