package com.velvovik.mediation.core;

import com.velvovik.mediation.api.MediationAdListener;

/** A fullscreen ad that shows itself. */
public interface Showable {
    void show(MediationAdListener listener);
}
