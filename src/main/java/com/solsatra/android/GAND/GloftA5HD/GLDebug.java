/*
 * Holds a logging switch and the level codes that callers pass to debugMessage; DEBUG is false and
 * debugMessage has an empty body, so every log call does nothing.
 */
package com.solsatra.android.GAND.GloftA5HD;

public class GLDebug {
	public static 	final boolean 		DEBUG 		= false;

	public static final int 				LOG_DEBUG 	= 0;
	public static final int 				LOG_INFO 	= 1;
	public static final int 				LOG_WARN 	= 2;
	public static final int 				LOG_ERROR 	= 3;
	public static final int 				LOG_VERBOSE = 4;
	
	// Logging is disabled in this build.
	public static void debugMessage(int level, String context, String message) {
	}
	
}
