package com.velvovik.mediation.core;

/** A request of one format. */
public interface NativeRequest extends Loadable {
}
