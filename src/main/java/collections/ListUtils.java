package collections;

import java.util.ArrayList;
import java.util.Arrays;

/** List helpers. */
public final class ListUtils {
    public static <T> ArrayList<T> arrayListOf(T[] items) {
        return new ArrayList<>(Arrays.asList(items));
    }
}
