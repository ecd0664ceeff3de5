/* Stand-in for the Vungle SDK class VungleError: an error code with its message, reported when an ad fails to load or play. */
package com.vungle.ads;

public final class VungleError {
    /** The placement id is empty. */
    public static final int INVALID_PLACEMENT = 1;
    /** No ad is available for the placement. */
    public static final int NO_FILL = 2;
    /** The ad was not loaded, or there was nowhere to show it. */
    public static final int AD_NOT_READY = 3;

    private final int code;
    private final String message;

    public VungleError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
