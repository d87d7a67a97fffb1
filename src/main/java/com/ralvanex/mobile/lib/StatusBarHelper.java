/*
 * Turns FLAG_TRANSLUCENT_STATUS on or off for one activity's window on API 19 and above. It edits
 * the window's layout attributes and passes them back. Instances hold no state, so the static
 * method is the one that acts on a window.
 */
package com.ralvanex.mobile.lib;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status-bar settings for the app's screens. Every screen draws its own top bar under a
 * translucent status bar, so each setting comes down to FLAG_TRANSLUCENT_STATUS on the window,
 * the same toggle the activities' own setTranslucentStatus(boolean) makes.
 */
public class StatusBarHelper {

    public StatusBarHelper(Activity activity) {
    }

    @TargetApi(19)
    public static void setTranslucentStatus(boolean on, Activity activity) {
        // FLAG_TRANSLUCENT_STATUS exists from API 19, so older releases keep their window
        // unchanged.
        if (Build.VERSION.SDK_INT < 19) {
            return;
        }
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            // OR sets only this bit and AND with its complement clears only it, so the window's
            // other flags are kept either way.
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        // Changing winParams.flags alone does not update the window; setAttributes is what applies
        // the new flags.
        win.setAttributes(winParams);
    }

    /**
     * No tint view is drawn under the status bar: the screens' own top bars show through the
     * translucent status bar that their onCreate already set.
     */
    public void setStatusBarTintEnabled(boolean enabled, Activity activity) {
    }
}
