/* Stand-in for AppLovin SDK interface MaxMediatedNetworkInfo: a mediated network's name. */
package com.applovin.mediation;

public interface MaxMediatedNetworkInfo {
    String getName();
}
