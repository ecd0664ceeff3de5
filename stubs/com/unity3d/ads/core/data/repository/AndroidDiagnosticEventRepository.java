/* Stand-in for Unity Ads class AndroidDiagnosticEventRepository: b gives the diagnostic events it holds. */
package com.unity3d.ads.core.data.repository;

import java.util.List;

public final class AndroidDiagnosticEventRepository {
    public final List<Object> events;

    public AndroidDiagnosticEventRepository(List<Object> events) {
        this.events = events;
    }

    public static Object b(AndroidDiagnosticEventRepository repository) {
        return repository.events;
    }
}
