package com.velvovik.internal.services;

import java.util.Set;

/** The SDK's settings: the default banner refresh interval in seconds and the flags SdkBootstrap sets. */
public final class SdkConfig {
    public boolean c;
    public int bannerRefreshInterval;
    public int h;
    public Set b;
}
