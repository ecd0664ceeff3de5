package com.velvovik.mediation.core;

/** A request of one format. */
public interface AppOpenRequest extends Loadable {
}
