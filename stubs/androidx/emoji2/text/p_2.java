/* Stand-in for androidx.emoji2 internal class p_2: a font loader that fetches its font and reports to callback i under lock e. */
package androidx.emoji2.text;

import android.content.Context;

import font.FontInfo;
import support.FontLoadCallback;

public final class p_2 {
    public final Context b;
    public final androidx.customview.widget.a_2 d;
    public final Object e = new Object();
    public FontLoadCallback i;
    private final FontInfo font;

    public p_2(Context b, androidx.customview.widget.a_2 d, FontInfo font, FontLoadCallback i) {
        this.b = b;
        this.d = d;
        this.font = font;
        this.i = i;
    }

    /** Fetches the font. */
    public FontInfo c() {
        return font;
    }

    /** Cleans up: drops the callback. */
    public void b() {
        synchronized (e) {
            i = null;
        }
    }
}
