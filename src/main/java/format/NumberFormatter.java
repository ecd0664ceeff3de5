package format;

import android.view.View;
import android.view.ViewGroup;

import java.util.Locale;

/** Formats prices for the logs; detaches a view from its parent. */
public final class NumberFormatter {
    public static String format(double value) {
        return String.format(Locale.US, "%.4f", value);
    }

    public static void removeFromParent(View view) {
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }
}
