/* The listener a Google banner view holds; e is told when the banner is destroyed. */
package com.velvovik.adapters.google;

import com.google.android.gms.ads.AdListener;
import com.velvovik.adapters.google.wrapper.d_2;

public class m_2 extends AdListener {
    public d_2 e;

    public m_2(d_2 e) {
        this.e = e;
    }
}
