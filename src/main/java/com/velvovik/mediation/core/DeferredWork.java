package com.velvovik.mediation.core;

import com.velvovik.internal.content.nativead.AdRequest;

/** Load work that runs with its request right after the adapter hands it back. */
public interface DeferredWork extends MediationLoadResult {
    void execute(AdRequest request) throws Exception;
}
