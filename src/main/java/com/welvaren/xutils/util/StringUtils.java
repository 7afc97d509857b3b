/*
 * Measures encoded size, so é counts as two bytes in UTF-8; unknown charset names throw.
 */
package com.welvaren.xutils.util;

import java.io.UnsupportedEncodingException;

public class StringUtils {
	/**
	 * The string's length in bytes in the given charset.
	 */
	public static int byteLength(String str, String charset) throws UnsupportedEncodingException {
		return str.getBytes(charset).length;
	}
}
