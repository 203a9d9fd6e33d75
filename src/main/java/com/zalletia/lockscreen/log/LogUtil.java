/*
 * Thin wrappers around android.util.Log, one method group per level, each gated by a constant
 * per-level flag. Overloads that take isEnable let a caller turn off a single message, and
 * overloads that take a Throwable pass it through to Log. v and w have no plain (tag, msg)
 * overload.
 */
package com.zalletia.lockscreen.log;

import android.util.Log;

public class LogUtil {
	/**
	 * Compile-time constants, all currently true, so each call logs unless its isEnable argument
	 * is false; setting one to false turns off that whole level.
	 */
	private static final boolean DEBUG_V = true;
	private static final boolean DEBUG_D = true;
	private static final boolean DEBUG_I = true;
	private static final boolean DEBUG_W = true;
	private static final boolean DEBUG_E = true;

	/**
	 * Logs only when both the level flag and the caller's isEnable are true.
	 */
	public static void v(String tag, String msg, boolean isEnable) {
		if (DEBUG_V && isEnable)
			Log.v(tag, msg);
	}

	public static void v(String tag, String msg, Throwable tr) {
		if (DEBUG_V)
			Log.v(tag, msg, tr);
	}

	public static void d(String tag, String msg) {
		if (DEBUG_D)
			Log.d(tag, msg);
	}

	public static void d(String tag, String msg, boolean isEnable) {
		if (DEBUG_D && isEnable)
			Log.d(tag, msg);
	}

	public static void d(String tag, String msg, Throwable tr) {
		if (DEBUG_D)
			Log.d(tag, msg, tr);
	}

	public static void i(String tag, String msg) {
		if (DEBUG_I)
			Log.i(tag, msg);
	}

	public static void i(String tag, String msg, boolean isEnable) {
		if (DEBUG_I && isEnable) {
			Log.i(tag, msg);
		}
	}

	public static void i(String tag, String msg, Throwable tr) {
		if (DEBUG_I)
			Log.i(tag, msg, tr);
	}

	public static void w(String tag, String msg, boolean isEnable) {
		if (DEBUG_W && isEnable) {
			Log.w(tag, msg);
		}
	}

	public static void w(String tag, String msg, Throwable tr) {
		if (DEBUG_W)
			Log.w(tag, msg, tr);
	}

	/**
	 * Logs the throwable's stack trace under the tag without a separate message.
	 */
	public static void w(String tag, Throwable tr) {
		if (DEBUG_W)
			Log.w(tag, tr);
	}

	public static void e(String tag, String msg, boolean isEnable) {
		if (DEBUG_E && isEnable)
			Log.e(tag, msg);
	}

	public static void e(String tag, String msg, Throwable tr) {
		if (DEBUG_E)
			Log.e(tag, msg, tr);
	}

	public static void e(String tag, String msg) {
		if (DEBUG_E)
			Log.e(tag, msg);
	}
}
