/*
 * Writes log messages tagged with the calling class, method and line, read from a fresh stack
 * trace and prefixed by TAG. debug is not gated, while logError and error write only when
 * isEnabled returns true.
 */
package com.nortezo.pkz_jwa_sps.uiutil;

import android.text.TextUtils;
import android.util.Log;

public class Logger {
    private static String TAG = "clx";

    public static void debug(String message) {
        Log.d(debugTag(), message);
    }

    // Adds one frame so that frame 3 in buildTag is the code calling debug().
    private static String debugTag() {
        return buildTag();
    }

    public static void logError(String msg, Throwable exp) {
        if (isEnabled()) {
            Log.e(buildTag(), msg, exp);
        }
    }

    public static boolean isEnabled() {
        return false;
    }

    private static String buildTag() {
        StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        // Frame 3 is fixed: for error() it is error's caller, but a direct logError call tags the
        // frame one level above its caller. A tag reads like clx:Foo.bar(L:12).
        String str = stackTrace[3].getClassName();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(str.substring(str.lastIndexOf(".") + 1));
        stringBuilder.append(".");
        stringBuilder.append(String.format("%s(L:%d)", new Object[]{stackTrace[3].getMethodName(), Integer.valueOf(stackTrace[3].getLineNumber())}));
        str = stringBuilder.toString();
        return !TextUtils.isEmpty(TAG) ? TAG + ":" + str : str;
    }

    public static void error(String msg) {
        logError(msg, null);
    }
}
