/* Stand-in for Chartboost SDK class InterruptionController: b.a reads a weak reference's referent, c.a clears the reference. */
package com.chartboost.sdk.internal.interruption;

import java.lang.ref.WeakReference;

public final class InterruptionController {
    public static final class b {
        public static Object a(WeakReference<?> reference) {
            return reference.get();
        }
    }

    public static final class c {
        public static Object a(WeakReference<?> reference) {
            reference.clear();
            return null;
        }
    }
}
