/* Stand-in for Fyber SDK ImpressionData: the data of one impression (its creative id). */
package com.fyber.inneractive.sdk.external;

public final class ImpressionData {
    private final String creativeId;

    public ImpressionData(String creativeId) {
        this.creativeId = creativeId;
    }

    public String getCreativeId() {
        return creativeId;
    }
}
