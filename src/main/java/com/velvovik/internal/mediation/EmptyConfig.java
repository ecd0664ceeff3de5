package com.velvovik.internal.mediation;

import com.velvovik.mediation.core.MediationAdapter;

/** The adapter of a network whose adapter class is missing. */
public final class EmptyConfig extends MediationAdapter {
    public static final EmptyConfig instance = new EmptyConfig();
}
