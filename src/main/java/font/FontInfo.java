/* A fetched font: the path of its file and the fetch result code (0 = OK). */
package font;

public final class FontInfo {
    public final String source;
    public final int resultCode;

    public FontInfo(String source, int resultCode) {
        this.source = source;
        this.resultCode = resultCode;
    }
}
