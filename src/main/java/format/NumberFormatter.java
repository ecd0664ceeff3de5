package format;

import java.util.Locale;

/** Formats prices for the logs. */
public final class NumberFormatter {
    public static String format(double value) {
        return String.format(Locale.US, "%.4f", value);
    }
}
