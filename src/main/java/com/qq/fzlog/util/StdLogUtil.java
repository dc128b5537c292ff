/*
 * Prints lines to standard output; debug lines print only while the static debugOn flag is true.
 */
package com.qq.fzlog.util;

public class StdLogUtil {
	public static boolean debugOn;

	public static void log(String line) {
		System.out.println(line);
	}

	public static void debug(String line) {
		if (debugOn) {
			log(line);
		}
	}
}
