/*
 * Wraps android.util.Log so that every message goes out under the one tag AppName, with the
 * caller's class name in brackets before the text. Each public level method forwards to one of
 * four private log overloads, which check isDisplayLog and then switch on the level. Because
 * isDisplayLog is private, starts false and is never assigned here, no call in this class reaches
 * android.util.Log.
 */
package com.samsung.dualTV.util;

public final class Logger {

	/**
	 * Gate for all output; logging only turns on if this value is edited or code is added that
	 * sets it.
	 */
	private static boolean isDisplayLog = false;
	/**
	 * Used as the Android log tag for every message, so filter logcat on this tag rather than on
	 * class names.
	 */
	private static String AppName = "[2ndTVApp]";

	/**
	 * Each public method fixes the level and passes its arguments unchanged to the matching
	 * private log overload.
	 */
	public static void v(String className, String msg) {
		log(android.util.Log.VERBOSE, className, msg);
	}

	public static void v(String className, String msg, Throwable tr) {
		log(android.util.Log.VERBOSE, className, msg, tr);
	}

	/**
	 * The methodName overloads print exactly what the two-argument overloads print; methodName
	 * never appears in the text.
	 */
	public static void v(String className, String methodName, String msg) {
		log(android.util.Log.VERBOSE, className, methodName, msg);
	}

	public static void v(String className, String methodName, String msg, Throwable tr) {
		log(android.util.Log.VERBOSE, className, methodName, msg, tr);
	}

	public static void d(String className, String msg) {
		log(android.util.Log.DEBUG, className, msg);
	}

	public static void d(String className, String msg, Throwable tr) {
		log(android.util.Log.DEBUG, className, msg, tr);
	}

	public static void d(String className, String methodName, String msg) {
		log(android.util.Log.DEBUG, className, methodName, msg);
	}

	public static void d(String className, String methodName, String msg, Throwable tr) {
		log(android.util.Log.DEBUG, className, methodName, msg, tr);
	}
	
	public static void i(String className, String msg) {
		log(android.util.Log.INFO, className, msg);
	}

	public static void i(String className, String msg, Throwable tr) {
		log(android.util.Log.INFO, className, msg, tr);
	}

	public static void i(String className, String methodName, String msg) {
		log(android.util.Log.INFO, className, methodName, msg);
	}

	public static void i(String className, String methodName, String msg, Throwable tr) {
		log(android.util.Log.INFO, className, methodName, msg, tr);
	}

	public static void w(String className, String msg) {
		log(android.util.Log.WARN, className, msg);
	}

	public static void w(String className, String msg, Throwable tr) {
		log(android.util.Log.WARN, className, msg, tr);
	}

	public static void w(String className, String methodName, String msg) {
		log(android.util.Log.WARN, className, methodName, msg);
	}

	public static void w(String className, String methodName, String msg, Throwable tr) {
		log(android.util.Log.WARN, className, methodName, msg, tr);
	}

	public static void e(String className, String msg) {
		log(android.util.Log.ERROR, className, msg);
	}

	public static void e(String className, String msg, Throwable tr) {
		log(android.util.Log.ERROR, className, msg, tr);
	}

	public static void e(String className, String methodName, String msg) {
		log(android.util.Log.ERROR, className, methodName, msg);
	}

	public static void e(String className, String methodName, String msg, Throwable tr) {
		log(android.util.Log.ERROR, className, methodName, msg, tr);
	}

	/**
	 * Builds "[" + className + "] " + msg, so className "[TVInfo]" and msg " :: IsConnected" give
	 * "[[TVInfo]]  :: IsConnected" under tag "[2ndTVApp]", because TVInfo already brackets its own
	 * name.
	 */
	private static void log(int logLevel, String className, String msg) {
		if (isDisplayLog) {
			// Only the five levels VERBOSE through ERROR have cases; any other int, such as
			// Log.ASSERT, matches none and prints nothing.
			switch (logLevel) {
			case android.util.Log.VERBOSE:
				android.util.Log.v(AppName, "[" + className + "] " + msg);
				break;
			case android.util.Log.DEBUG:
				android.util.Log.d(AppName, "[" + className + "] " + msg);
				break;
			case android.util.Log.INFO:
				android.util.Log.i(AppName, "[" + className + "] " + msg);
				break;
			case android.util.Log.WARN:
				android.util.Log.w(AppName, "[" + className + "] " + msg);
				break;
			case android.util.Log.ERROR:
				android.util.Log.e(AppName, "[" + className + "] " + msg);
				break;
			}
		}
	}

	/**
	 * Same as the three-argument form but passes the Throwable on, so Android appends its stack
	 * trace to the message.
	 */
	private static void log(int logLevel, String className, String msg, Throwable tr) {
		if (isDisplayLog) {
			switch (logLevel) {
			case android.util.Log.VERBOSE:
				android.util.Log.v(AppName, "[" + className + "] " + msg, tr);
				break;
			case android.util.Log.DEBUG:
				android.util.Log.d(AppName, "[" + className + "] " + msg, tr);
				break;
			case android.util.Log.INFO:
				android.util.Log.i(AppName, "[" + className + "] " + msg, tr);
				break;
			case android.util.Log.WARN:
				android.util.Log.w(AppName, "[" + className + "] " + msg, tr);
				break;
			case android.util.Log.ERROR:
				android.util.Log.e(AppName, "[" + className + "] " + msg, tr);
				break;
			}
		}
	}

	/**
	 * methodName is taken but ignored; the output matches log(logLevel, className, msg).
	 */
	private static void log(int logLevel, String className, String methodName, String msg) {
		if (isDisplayLog) {
			switch (logLevel) {
			case android.util.Log.VERBOSE:
				android.util.Log.v(AppName, "[" + className + "] " + msg);
				break;
			case android.util.Log.DEBUG:
				android.util.Log.d(AppName, "[" + className + "] " + msg);
				break;
			case android.util.Log.INFO:
				android.util.Log.i(AppName, "[" + className + "] " + msg);
				break;
			case android.util.Log.WARN:
				android.util.Log.w(AppName, "[" + className + "] " + msg);
				break;
			case android.util.Log.ERROR:
				android.util.Log.e(AppName, "[" + className + "] " + msg);
				break;
			}
		}
	}

	/**
	 * Ignores methodName like the four-argument form and passes tr through so its stack trace is
	 * logged.
	 */
	private static void log(int logLevel, String className, String methodName, String msg, Throwable tr) {
		if (isDisplayLog) {
			switch (logLevel) {
			case android.util.Log.VERBOSE:
				android.util.Log.v(AppName, "[" + className + "] " + msg, tr);
				break;
			case android.util.Log.DEBUG:
				android.util.Log.d(AppName, "[" + className + "] " + msg, tr);
				break;
			case android.util.Log.INFO:
				android.util.Log.i(AppName, "[" + className + "] " + msg, tr);
				break;
			case android.util.Log.WARN:
				android.util.Log.w(AppName, "[" + className + "] " + msg, tr);
				break;
			case android.util.Log.ERROR:
				android.util.Log.e(AppName, "[" + className + "] " + msg, tr);
				break;
			}
		}
	}

	/**
	 * Joins the bracketed method name and the message with no space between them: "run" and "go"
	 * give "[run]go".
	 */
	private static String messageBuilder(String methodName, String msg) {
		StringBuffer message = new StringBuffer();
		message.append("[" + methodName + "]");
		message.append(msg);

		return message.toString();
	}
}
