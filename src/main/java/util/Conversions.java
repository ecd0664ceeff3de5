/*
 * Small conversions used around the adapters: turns a Vungle error into the project's AdError2,
 * and hands the emoji font file buffer on as read-only metadata.
 */
package util;

import com.vungle.ads.VungleError;

import java.nio.ByteBuffer;

import errors.AdError2;

public final class Conversions {
    private Conversions() {
    }

    public static AdError2 toAdError(VungleError error) {
        switch (error.getCode()) {
            case VungleError.NO_FILL:
                return AdError2.NO_FILL;
            case VungleError.AD_NOT_READY:
                return AdError2.NOT_READY;
            default:
                return new AdError2(0, error.getMessage());
        }
    }

    /** The buffer's remaining bytes, as a read-only view that shares its content. */
    public static ByteBuffer read(ByteBuffer buffer) {
        return buffer.slice().asReadOnlyBuffer();
    }
}
