/* Stand-in for the Vungle SDK class VungleAds: SDK-wide queries. Without placement configuration from a server, a placement counts as inline when its id contains "inline" in any letter case. */
package com.vungle.ads;

import java.util.Locale;

public final class VungleAds {
    public static final Companion Companion = new Companion();

    private VungleAds() {
    }

    public static final class Companion {
        private Companion() {
        }

        public boolean isInline(String placementId) {
            return placementId != null && placementId.toLowerCase(Locale.ROOT).contains("inline");
        }
    }
}
