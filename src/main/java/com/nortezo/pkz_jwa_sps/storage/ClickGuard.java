package com.nortezo.pkz_jwa_sps.storage;

/**
 * One app-wide debounce: a call within a second of the last allowed one is refused. The four
 * names share the same clock, so a tap allowed through one name blocks the others too.
 */
public class ClickGuard {
    private static final long MIN_INTERVAL = 1000;
    private static long lastAllowedTime;

    public static synchronized boolean isAllowed() {
        long now = System.currentTimeMillis();
        if (now - lastAllowedTime < MIN_INTERVAL) {
            return false;
        }
        lastAllowedTime = now;
        return true;
    }

    public static boolean canClick() {
        return isAllowed();
    }

    public static boolean isClickAllowed() {
        return isAllowed();
    }

    public static boolean check() {
        return isAllowed();
    }
}
