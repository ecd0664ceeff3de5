package com.velvovik.mediation.core;

/** An ad that must be destroyed before another one is loaded in its place. */
public interface SingleAd {
}
