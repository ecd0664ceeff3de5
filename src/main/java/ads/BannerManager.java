package ads;

/** An app's ad manager for one ad unit id, which a BannerView takes its casId from. */
public class BannerManager {
    public final String casId;

    public BannerManager(String casId) {
        this.casId = casId;
    }
}
