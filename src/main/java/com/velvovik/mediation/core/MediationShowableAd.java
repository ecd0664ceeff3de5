package com.velvovik.mediation.core;

/** A fullscreen ad that shows itself. */
public interface MediationShowableAd extends Showable {
}
