/*
 * Two static helpers for screens: one opens the dialer with a number filled in, and one hides the
 * soft keyboard.
 */
package com.allelia.bemtc.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class Util {

    /**
     * Opens the dialer with the number filled in.
     */
    public static void call(Context context, String number) {
        // ACTION_DIAL only opens the dialer and the user still presses call, so no call permission
        // is needed.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
