/* Stand-in for the Audience Network SDK class ExtraHints: mediation data hints attached to an ad, made by its Builder. */
package com.facebook.ads;

public final class ExtraHints {
    private final String mediationData;

    private ExtraHints(String mediationData) {
        this.mediationData = mediationData;
    }

    public static final class Builder {
        private String mediationData;

        public Builder mediationData(String mediationData) {
            this.mediationData = mediationData;
            return this;
        }

        public ExtraHints build() {
            return new ExtraHints(mediationData);
        }
    }
}
