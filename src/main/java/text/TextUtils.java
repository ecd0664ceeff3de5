/*
 * Concatenation helpers for log text: builder(3, "[", "]") holds "[3]" and join("code ", 5) gives
 * "code 5".
 */
package text;

/** Joins a number into log text. */
public final class TextUtils {
    public static StringBuilder builder(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static String join(String prefix, int value) {
        return prefix + value;
    }
}
