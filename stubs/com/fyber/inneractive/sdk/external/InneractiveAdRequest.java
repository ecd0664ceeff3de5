/* Stand-in for Fyber SDK InneractiveAdRequest: a request for an ad of one spot id. */
package com.fyber.inneractive.sdk.external;

public final class InneractiveAdRequest {
    private final String spotId;

    public InneractiveAdRequest(String spotId) {
        this.spotId = spotId;
    }

    public String getSpotId() {
        return spotId;
    }
}
