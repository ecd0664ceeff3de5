/* Stand-in for IronSource SDK internal class U3: c hands back the adapter a wrapper holds. */
package com.ironsource;

import com.ironsource.mediationsdk.adunit.adapter.internal.AdapterBaseWrapper;

public final class U3 {
    public static Object c(AdapterBaseWrapper wrapper) {
        return wrapper.adapter;
    }
}
