/*
 * Static helpers for log level checks, memory-mapping a file and filling a NativeAdView from a
 * MediationAd. Each populate method reads one slot through the view's getter and does nothing when
 * the app left that slot unset; a text slot without text and an icon slot without an image are
 * hidden, and media and ad choices views are detached from any old parent before being added. The
 * populate methods change views, so Android requires them on the main thread.
 */
package logging;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvovik.internal.services.Logger;
import com.velvovik.mediation.MediationAd;
import com.velvovik.sdk.nativead.NativeAdView;

import java.io.FileInputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

/** Log level checks, and the binding of a native ad's assets to its view. */
public final class AdLog {
    private AdLog() {
    }

    public static boolean isLoggable(Object source, int priority) {
        // The source is not consulted; for example, with a level of DEBUG (3) an INFO (4) message
        // passes and a VERBOSE (2) one does not.
        return priority >= Logger.level;
    }

    public static MappedByteBuffer mapFile(Context context, String path) {
        // The mapping stays valid after try-with-resources closes the stream, since a mapped
        // buffer does not depend on its channel; any failure, such as a missing file, yields null.
        try (FileInputStream input = new FileInputStream(path)) {
            FileChannel channel = input.getChannel();
            return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
        } catch (Exception e) {
            return null;
        }
    }

    private static void setText(View view, String text) {
        if (view == null) return;
        // GONE rather than INVISIBLE, so an empty asset takes no layout space; a view that is not
        // a TextView is only made visible and keeps its content.
        if (text == null || text.isEmpty()) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setVisibility(View.VISIBLE);
        if (view instanceof TextView) ((TextView) view).setText(text);
    }

    public static void populateTexts(NativeAdView view, MediationAd ad) {
        setText(view.getHeadlineView(), ad.title);
        setText(view.getBodyView(), ad.body);
        setText(view.getCallToActionView(), ad.callToAction);
        // Makes sure a Button used as the call to action receives clicks.
        if (view.getCallToActionView() instanceof Button) view.getCallToActionView().setClickable(true);
    }

    public static void populateMedia(NativeAdView view, MediationAd ad) {
        ViewGroup media = view.getMediaView();
        if (media == null) return;
        View content = ad.createMediaView(view.getContext());
        // Old content is cleared even when the ad gives no media view, which leaves the slot
        // empty.
        media.removeAllViews();
        if (content != null) {
            // A view can have only one parent, and addView throws IllegalStateException if the
            // content is still attached elsewhere.
            if (content.getParent() instanceof ViewGroup) ((ViewGroup) content.getParent()).removeView(content);
            media.addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public static void populateIcon(NativeAdView view, MediationAd ad) {
        View iconView = view.getIconView();
        if (!(iconView instanceof ImageView)) return;
        ImageView icon = (ImageView) iconView;
        // A drawable wins over a URI; with neither, the icon is hidden and the method returns
        // before making it visible.
        if (ad.icon != null) icon.setImageDrawable(ad.icon);
        else if (ad.iconUri != null) icon.setImageURI(ad.iconUri);
        else {
            icon.setVisibility(View.GONE);
            return;
        }
        icon.setVisibility(View.VISIBLE);
    }

    /** Puts the ad choices view in a corner of the container, as the ad asks. */
    public static void populateAdChoices(NativeAdView view, FrameLayout container, int baseSize, MediationAd ad) {
        View old = view.getAdChoicesView();
        // The previous ad's view is detached so it does not stay on screen when the new ad
        // supplies another one or none.
        if (old != null && old.getParent() instanceof ViewGroup) ((ViewGroup) old.getParent()).removeView(old);
        View choices = ad.createAdChoicesView(view.getContext());
        // Stored even when null, so a later call finds no stale view to remove.
        view.setAdChoicesView(choices);
        if (choices == null) return;
        int[] gravity = {Gravity.TOP | Gravity.LEFT, Gravity.TOP | Gravity.RIGHT, Gravity.BOTTOM | Gravity.RIGHT, Gravity.BOTTOM | Gravity.LEFT};
        // The placement indexes the gravity array: 0 top-left, 1 top-right, 2 bottom-right, 3
        // bottom-left; any other value, such as -1 or 7, falls back to 1, the top-right corner.
        int place = ad.adChoicesPlacement >= 0 && ad.adChoicesPlacement < 4 ? ad.adChoicesPlacement : 1;
        // Existing FrameLayout params are reused so a size the ad already set is kept; otherwise
        // the view wraps its content.
        FrameLayout.LayoutParams params = choices.getLayoutParams() instanceof FrameLayout.LayoutParams
                ? (FrameLayout.LayoutParams) choices.getLayoutParams()
                : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = gravity[place];
        container.addView(choices, params);
    }
}
