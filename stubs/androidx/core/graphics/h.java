/* Stand-in for androidx.core.graphics internal class h: builds a Typeface from the first readable font with result 0. */
package androidx.core.graphics;

import android.content.Context;
import android.graphics.Typeface;

import font.FontInfo;

import java.io.File;

public final class h {
    public static final h a = new h();

    public Typeface p(Context context, FontInfo[] fonts, int style) {
        for (FontInfo font : fonts) {
            if (font.resultCode == 0 && new File(font.source).canRead()) {
                return Typeface.create(Typeface.createFromFile(font.source), style);
            }
        }
        return null;
    }
}
