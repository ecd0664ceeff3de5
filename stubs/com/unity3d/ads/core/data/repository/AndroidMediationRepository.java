/* Stand-in for Unity Ads class AndroidMediationRepository: a gives the mediation name it holds. */
package com.unity3d.ads.core.data.repository;

public final class AndroidMediationRepository {
    public final String mediationName;

    public AndroidMediationRepository(String mediationName) {
        this.mediationName = mediationName;
    }

    public static Object a(AndroidMediationRepository repository) {
        return repository.mediationName;
    }
}
