/* Stand-in for Chartboost SDK CacheEvent: carries the id of the ad. */
package com.chartboost.sdk.events;

public final class CacheEvent {
    private final String adID;

    public CacheEvent(String adID) {
        this.adID = adID;
    }

    public String getAdID() {
        return adID;
    }
}
