package resources;

import android.util.TypedValue;

/** A TypedValue per thread for resource look-ups. */
public final class ResourceCache {
    public static final ThreadLocal<TypedValue> typedValue = new ThreadLocal<>();

    private ResourceCache() {
    }
}
