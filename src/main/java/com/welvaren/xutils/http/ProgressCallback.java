/*
 * Callback that a transfer polls with byte counts, letting the caller abort it midway.
 */
package com.welvaren.xutils.http;

public interface ProgressCallback {
	/**
	 * Reports progress in bytes; forceUpdate is true for the first and the last call. Returning
	 * false stops the transfer.
	 */
	boolean updateProgress(long total, long current, boolean forceUpdate);
}
