/* A Google banner adapter: holds the banner view it shows. */
package com.velvovik.adapters.google;

import android.view.View;

public class h {
    public View l;

    public h(View l) {
        this.l = l;
    }
}
