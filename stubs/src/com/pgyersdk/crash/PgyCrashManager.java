/*
 * Stand-in for com.pgyersdk.crash.PgyCrashManager of the Pgyer SDK, a crash reporting service that
 * can't be had here. It is a stand-in: register() installs nothing and sends nothing, so crashes
 * go to the platform's own handler as without the SDK.
 */
package com.pgyersdk.crash;

public class PgyCrashManager {

    private PgyCrashManager() {
    }

    /**
     * Registers crash reporting; here nothing is done.
     */
    public static void register() {
    }
}
