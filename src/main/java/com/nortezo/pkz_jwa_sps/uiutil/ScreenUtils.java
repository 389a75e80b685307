/*
 * Screen helpers: density is read once from the system display metrics when the class loads and is
 * used for dp to pixel conversion, and two methods hide the soft keyboard through
 * InputMethodManager.
 */
package com.nortezo.pkz_jwa_sps.uiutil;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class ScreenUtils {

    public static final float density;
    private static int cachedHeight = 0;
    private static int cachedWidth = 0;

    static {
        density = Resources.getSystem().getDisplayMetrics().density;
    }
    public static int dp2px(int dpValue) {
        // Adding 0.5 before truncation rounds: 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) ((((float) dpValue) * density) + 0.5f);
    }

    public static void hideKeyboard(Activity ctx) {
        try {
            InputMethodManager imp = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
            IBinder paramIBinder = ctx.getCurrentFocus().getWindowToken();
            if (!(imp == null || paramIBinder == null)) {
                imp.hideSoftInputFromWindow(paramIBinder, 0);
            }
        } catch (Exception exp) {
            // ignored, e.g. when no view has focus
        }
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard only when the input method is active, using the view's application
        // window token.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
    }


}
