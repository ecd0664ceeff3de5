/* Stand-in for an androidx inner class that the code uses as the app's context holder: b the default ad unit id, q() the current activity. */
package androidx.dynamicanimation.animation;

import android.app.Activity;

public class b_2 {
    public Object b;
    public Activity activity;

    public Activity q() {
        return activity;
    }
}
