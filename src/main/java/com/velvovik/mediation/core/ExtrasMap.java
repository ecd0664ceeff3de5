package com.velvovik.mediation.core;

/** Extras that travel with a loaded ad. */
public interface ExtrasMap {
    Object getParameter(String key);
}
