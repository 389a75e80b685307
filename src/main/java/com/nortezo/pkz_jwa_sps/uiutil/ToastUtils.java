package com.nortezo.pkz_jwa_sps.uiutil;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    /**
     * One Toast is shared so a new message replaces the visible one instead of queuing. Its
     * duration comes from the first call and it holds the application context. Later calls only
     * change the text, so showShort after showLong still shows long.
     */
    private static Toast toast = null;

    public static void showLong(Context context, int resId) {
        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), resId, Toast.LENGTH_LONG);
        } else {
            toast.setText(context.getString(resId));
        }
        toast.show();
    }

    public static void showLong(Context context, String text) {
        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_LONG);
        } else {
            toast.setText(text);
        }
        toast.show();
    }

    public static void showShort(Context context, int resId) {
        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), resId, Toast.LENGTH_SHORT);
        } else {
            toast.setText(context.getString(resId));
        }
        toast.show();
    }

    public static void showShort(Context context, String text) {
        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        } else {
            toast.setText(text);
        }
        toast.show();
    }
}
