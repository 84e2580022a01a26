/*
 * Holds log-level constants and a debugMessage entry point with an empty body, so every message is
 * discarded whatever its level.
 */
package com.solsatra.android.GAND.GloftA5HD.ML;

public class GLDebug {
    /**
     * Constants
     */
    public static final boolean DEBUG = false; // disable logs
    public static final int LOG_DEBUG = 0;
    public static final int LOG_INFO = 1;
    public static final int LOG_WARN = 2;
    public static final int LOG_ERROR = 3;
    public static final int LOG_VERBOSE = 4;

    public static void debugMessage(int type, String tag, String msg) {
    }


}
