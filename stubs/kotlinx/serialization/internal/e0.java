/* Stand-in for kotlinx-serialization internal class e0 (obfuscated, in no served jar): a descriptor's element names. */
package kotlinx.serialization.internal;

public final class e0 {
    private final String[] names;

    public e0(String... names) {
        this.names = names;
    }

    public int getElementsCount() {
        return names.length;
    }

    public String getElementName(int index) {
        return names[index];
    }
}
