package com.velvovik.mediation.core;

/** The ad base under another name. */
public abstract class BaseMediationAd extends MediationAd {
}
