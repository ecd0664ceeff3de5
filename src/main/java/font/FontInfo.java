/* A fetched font: its file and the fetch result code (0 = OK). */
package font;

import java.io.File;

public final class FontInfo {
    public final File source;
    public final int resultCode;

    public FontInfo(File source, int resultCode) {
        this.source = source;
        this.resultCode = resultCode;
    }
}
