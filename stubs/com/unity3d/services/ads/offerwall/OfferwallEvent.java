/* Stand-in for Unity Ads class OfferwallEvent: an offerwall event by name. */
package com.unity3d.services.ads.offerwall;

public final class OfferwallEvent {
    public final String name;

    public OfferwallEvent(String name) {
        this.name = name;
    }
}
