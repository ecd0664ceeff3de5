/* Stand-in for IronSource SDK class AdapterBaseWrapper: wraps a network adapter. */
package com.ironsource.mediationsdk.adunit.adapter.internal;

public final class AdapterBaseWrapper {
    public final Object adapter;

    public AdapterBaseWrapper(Object adapter) {
        this.adapter = adapter;
    }
}
