/* Stand-in for Unity Ads class ServicesRegistry: holds the service registered in it. */
package com.unity3d.services.core.di;

public final class ServicesRegistry {
    public final Object service;

    public ServicesRegistry(Object service) {
        this.service = service;
    }
}
