/* Stand-in for Unity Ads class ServiceProvider: x3 gives the service a registry holds. */
package com.unity3d.services.core.di;

public final class ServiceProvider {
    public static Object x3(ServicesRegistry registry) {
        return registry.service;
    }
}
