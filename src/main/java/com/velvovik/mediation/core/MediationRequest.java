package com.velvovik.mediation.core;

/** A request that collects bid signals. */
public interface MediationRequest {
}
