package com.velvovik.mediation.core;

/** A load request as adapters see it. */
public interface Loadable {
}
