/*
 * Stand-in for com.zaaach.citypicker.util.ScreenUtil of zaaach CityPicker 2.x, which no registry
 * here serves. It is a stand-in: dpToPx is the library's; getScreenHeight is named from the app's
 * calls (a screen height it halves), as the library's own member for it could not be found.
 */
package com.zaaach.citypicker.util;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenUtil {

    /**
     * Height of the screen's content in px: the display height less the status bar.
     */
    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int statusBar = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBar = context.getResources().getDimensionPixelSize(resourceId);
        }
        return dm.heightPixels - statusBar;
    }

    /**
     * dp to px, rounded.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
