/*
 * Reads an HTTP entity body into a string line by line, reporting byte progress to an optional
 * callback that can stop the read. Any throwable, checked or not, is rethrown unchanged.
 */
package com.welvaren.xutils.http;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;

import com.welvaren.xutils.util.IoUtils;
import com.welvaren.xutils.util.StringUtils;

public class HttpEntityReader {
	public String readString(HttpEntity httpEntity, final ProgressCallback progressCallback, String charset) {
		try {
			if (httpEntity == null) {
				return null;
			}

			long current = 0;
			long total = httpEntity.getContentLength();
			if (progressCallback != null) {
				// This first call, with current 0 and the final flag true, lets the callback
				// cancel before any content is read; a false answer returns null.
				if (!progressCallback.updateProgress(total, current, true)) {
					return null;
				}
			}

			StringBuilder result = new StringBuilder();
			InputStream inputStream = null;
			try {
				inputStream = httpEntity.getContent();
				BufferedReader br = new BufferedReader(new InputStreamReader(inputStream, charset));

				String line = "";
				while ((line = br.readLine()) != null) {
					result.append(line).append('\n');
					// Counts only the line's bytes in the charset, not the line terminator
					// readLine drops, so current can end below total.
					current += StringUtils.byteLength(line, charset);
					if (progressCallback != null) {
						if (!progressCallback.updateProgress(total, current, false))
							break;
					}
				}
				// Runs after a normal end or a cancel; its result is ignored, and the text read so
				// far is still returned.
				if (progressCallback != null) {
					progressCallback.updateProgress(total, current, true);
				}
			} finally {
				IoUtils.closeQuietly(inputStream);
			}

			// trim removes the newline appended after the last line, along with any leading or
			// trailing whitespace in the body.
			return result.toString().trim();
		} catch (Throwable t) {
			// Written as a throw so the compiler sees no missing return; sneakyThrow itself throws
			// first.
			throw sneakyThrow(t);
		}
	}

	// rethrows checked exceptions unchanged without declaring them
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
