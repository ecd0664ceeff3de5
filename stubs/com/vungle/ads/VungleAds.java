/* Stand-in for the Vungle SDK class VungleAds: SDK-wide queries and the bidding token. Without placement configuration from a server, a placement counts as inline when its id contains "inline" in any letter case. */
package com.vungle.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.UUID;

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

        /** Posts a token naming the app and this request to the callback, as the SDK's bidding token would. */
        public void getBiddingToken(Context context, BidTokenCallback callback) {
            String token = context.getPackageName() + ":" + UUID.randomUUID();
            String encoded = Base64.encodeToString(token.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
            new Handler(Looper.getMainLooper()).post(() -> callback.onBidTokenCollected(encoded));
        }
    }
}
