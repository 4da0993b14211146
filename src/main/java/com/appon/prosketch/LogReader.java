/*
 * Writes each log line to standard output.
 */
package com.appon.prosketch;

public final class LogReader {
	public static void log(String line) {
		System.out.println(line);
	}
}
