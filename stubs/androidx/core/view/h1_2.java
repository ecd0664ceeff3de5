/* Stand-in for androidx.core.view internal class h1_2: an iterator over an array or over a descriptor's element names. */
package androidx.core.view;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlinx.serialization.internal.e0;

public final class h1_2 implements Iterator<Object> {
    private final Object[] array;
    private final e0 descriptor;
    private int index;

    public h1_2(Object[] array) {
        this.array = array;
        this.descriptor = null;
    }

    public h1_2(e0 descriptor) {
        this.array = null;
        this.descriptor = descriptor;
    }

    @Override
    public boolean hasNext() {
        return index < (array != null ? array.length : descriptor.getElementsCount());
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int i = index++;
        return array != null ? array[i] : descriptor.getElementName(i);
    }
}
