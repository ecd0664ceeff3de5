package com.velvovik.mediation.core;

/** What an adapter's load returns: the ad itself, a loader or deferred work. */
public interface MediationLoadResult {
}
