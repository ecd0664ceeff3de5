/* Stand-in for Chartboost SDK Mediation: names the mediation that loads the ads. */
package com.chartboost.sdk;

public final class Mediation {
    public final String name;

    public Mediation(String name) {
        this.name = name;
    }
}
