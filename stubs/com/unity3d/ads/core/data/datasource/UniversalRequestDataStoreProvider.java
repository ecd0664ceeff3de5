/* Stand-in for Unity Ads class UniversalRequestDataStoreProvider: a gives the data store it provides; b hands back a stored value. */
package com.unity3d.ads.core.data.datasource;

import storage.StoredValue;

public final class UniversalRequestDataStoreProvider {
    public final Object dataStore;

    public UniversalRequestDataStoreProvider(Object dataStore) {
        this.dataStore = dataStore;
    }

    public static Object a(UniversalRequestDataStoreProvider provider) {
        return provider.dataStore;
    }

    public static Object b(StoredValue value) {
        return value;
    }
}
