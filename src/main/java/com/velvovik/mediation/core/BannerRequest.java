package com.velvovik.mediation.core;

/** A request for a banner ad. */
public interface BannerRequest extends Loadable {
}
