/*
 * Opens the fixed ad choices page through Logger when the mark is clicked; nothing opens until
 * Logger holds a context.
 */
package com.velvovik.internal.content.nativead;

import android.view.View;

import com.velvovik.internal.services.Logger;

/** Opens the ad choices page. */
public final class AdChoicesClickListener implements View.OnClickListener {
    public static final String URL = "https://www.youradchoices.com";

    @Override
    public void onClick(View view) {
        Logger.instance.openLink(URL);
    }
}
