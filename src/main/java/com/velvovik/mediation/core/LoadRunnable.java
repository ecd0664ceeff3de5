package com.velvovik.mediation.core;

/** Load work that runs on the main thread. */
public interface LoadRunnable extends MediationLoadResult {
    void load(Loadable request);
}
