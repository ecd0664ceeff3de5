/*
 * Holds a banner size as a width and height in dp plus a type code, and turns those dp values into
 * pixels using the screen density of a given Context. Two sizes count as equal when their width
 * and height match, whatever their type.
 */
package ads;

import android.content.Context;

/** A banner size in dp. */
public final class AdMetadata {
    public static final AdMetadata BANNER = new AdMetadata(320, 50, 0);
    public static final AdMetadata LEADERBOARD = new AdMetadata(728, 90, 1);
    public static final AdMetadata MEDIUM_RECTANGLE = new AdMetadata(300, 250, 2);
    /**
     * DEFAULT is the same instance as BANNER, so it equals BANNER and has type 0.
     */
    public static final AdMetadata DEFAULT = BANNER;
    /**
     * Both sides are 0, so isEmpty returns true for this size.
     */
    public static final AdMetadata EMPTY = new AdMetadata(0, 0, 0);

    public final int width;
    public final int height;
    /** 0 standard, 1 leaderboard, 2 medium rectangle. */
    public final int type;

    public AdMetadata(int width, int height, int type) {
        this.width = width;
        this.height = height;
        this.type = type;
    }

    public boolean isEmpty() {
        return width <= 0 || height <= 0;
    }

    public boolean isAdaptive() {
        return false;
    }

    public boolean isInlineAdaptive() {
        return false;
    }

    public int widthPixels(Context context) {
        // Adding 0.5 before the int cast rounds to the nearest pixel for positive sizes: at
        // density 2.75, 320 dp gives 880 and 50 dp gives 137.5 + 0.5, which is 138.
        return (int) (width * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public int heightPixels(Context context) {
        return (int) (height * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * getHeightInPixels, horizontal and vertical all delegate to the two pixel methods, so they
     * round in the same way.
     */
    public int getHeightInPixels(Context context) {
        return heightPixels(context);
    }

    public int horizontal(Context context) {
        return widthPixels(context);
    }

    public int vertical(Context context) {
        return heightPixels(context);
    }

    @Override
    public boolean equals(Object o) {
        // The type is not compared, so new AdMetadata(320, 50, 1) equals BANNER.
        return o instanceof AdMetadata && ((AdMetadata) o).width == width && ((AdMetadata) o).height == height;
    }

    @Override
    public int hashCode() {
        // Matches equals by using only width and height: BANNER hashes to 320 * 31 + 50 = 9970.
        return width * 31 + height;
    }

    @Override
    public String toString() {
        return "(" + width + "x" + height + ")";
    }
}
