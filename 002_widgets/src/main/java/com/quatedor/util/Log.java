package com.quatedor.util;

/**
 * The library's logging, written to android.util.Log.
 */
public class Log {
	/**
	 * Passes straight through; the tests read these lines back from the Android log.
	 */
	public static void i(String tag, String msg) {
		android.util.Log.i(tag, msg);
	}
}
