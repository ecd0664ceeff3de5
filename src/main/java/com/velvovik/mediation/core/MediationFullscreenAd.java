package com.velvovik.mediation.core;

/** A fullscreen ad that shows itself. */
public interface MediationFullscreenAd extends Showable {
}
