/*
 * Closing helper for cleanup paths; it swallows every Throwable, Errors included, so nothing
 * escapes.
 */
package com.welvaren.xutils.util;

import java.io.Closeable;

public class IoUtils {
	/**
	 * Closes the stream, ignoring a null stream and any failure to close.
	 */
	public static void closeQuietly(Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (Throwable ignored) {
			}
		}
	}
}
