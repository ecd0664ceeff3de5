package resources;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/** Loads a drawable resource, or null when it can't. */
public final class DrawableLoader {
    private DrawableLoader() {
    }

    public static Drawable getDrawable(Resources resources, int id, Resources.Theme theme) {
        try {
            return resources.getDrawable(id, theme);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }
}
