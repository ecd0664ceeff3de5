/* A Mintegral banner adapter: F its banner view, H what it holds until the view is re-added. */
package com.velvovik.adapters.mintegral;

import android.view.View;

public class d_2 {
    public Object H;
    public View F;
}
