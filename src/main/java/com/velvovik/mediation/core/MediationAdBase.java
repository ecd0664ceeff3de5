package com.velvovik.mediation.core;

/** The ad base under another name. */
public abstract class MediationAdBase extends MediationAd {
}
