/*
 * An error value pairing a numeric code with an optional message; the shared constants cover
 * common codes, and getMessage falls back to a fixed text per code when no message was given.
 * describe and toString both build on getMessage.
 */
package errors;

/** An ad error: a code and an optional message; the code gives the message when none is set. */
public class AdError2 {
    /**
     * Constants carry a null message, so their text always comes from the switch in getMessage.
     */
    public static final AdError2 NOT_READY = new AdError2(1, null);
    public static final AdError2 NO_CONNECTION = new AdError2(2, null);
    public static final AdError2 NO_FILL = new AdError2(3, null);
    public static final AdError2 REQUEST_LIMITED = new AdError2(4, null);
    public static final AdError2 EXPIRED = new AdError2(5, null);
    public static final AdError2 NOT_INITIALIZED = new AdError2(7, null);
    public static final AdError2 TIMEOUT = new AdError2(8, null);

    public final int code;
    /** The message given with the error, or null. */
    public final String reason;

    public AdError2(int code, String message) {
        this.code = code;
        this.reason = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        if (reason != null) return reason;
        // Codes 10 and 12 have texts but no constant here; any code not listed, such as 6 or 99,
        // gives "Internal error".
        switch (code) {
            case 1: return "Ad not ready";
            case 2: return "No internet connection";
            case 3: return "No Fill";
            case 4: return "Reached request limit";
            case 5: return "Ad expired";
            case 7: return "Not initialized";
            case 8: return "Timeout";
            case 10: return "Invalid configuration";
            case 12: return "Ad already displayed";
            default: return "Internal error";
        }
    }

    public String describe() {
        return getMessage();
    }

    @Override
    public String toString() {
        // For example, NO_FILL prints as "No Fill (3)", and new AdError2(99, null) as "Internal
        // error (99)".
        return getMessage() + " (" + code + ")";
    }
}
