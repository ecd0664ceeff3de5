/* Trace flags read around the emoji font build steps. */
package tracing;

public final class EmojiTraceFlags {
    public static int value;

    private EmojiTraceFlags() {
    }
}
