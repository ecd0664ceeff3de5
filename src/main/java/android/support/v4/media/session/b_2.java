package android.support.v4.media.session;

import com.velvovik.internal.content.AdConfig;

/** The networks' configs by network id, created on first use. */
public final class b_2 {
    private static final AdConfig[] configs = new AdConfig[128];

    public static synchronized AdConfig S(int id) {
        if (configs[id] == null) configs[id] = new AdConfig(id, className(id));
        return configs[id];
    }

    private static String className(int id) {
        switch (id) {
            case 1: return "com.velvovik.adapters.vungle.VungleAdapter";
            case 3: return "com.velvovik.adapters.chartboost.ChartboostAdapter";
            case 9: return "com.velvovik.adapters.facebook.FacebookAdapter";
            case 10: return "com.velvovik.adapters.dtexchange.DtExchangeAdapter";
            case 33: return "com.velvovik.internal.main.MainAdAdapter";
            default: return "";
        }
    }
}
