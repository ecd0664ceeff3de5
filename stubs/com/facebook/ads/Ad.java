/* Stand-in for the Audience Network SDK class Ad: what every ad object offers its callers (hints, release). */
package com.facebook.ads;

public interface Ad {
    void setExtraHints(ExtraHints hints);

    void destroy();
}
