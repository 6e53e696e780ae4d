/* Stand-in for the framework's string helper. */
package com.fanzhou.util;

public class StringUtil {
	public static boolean isEmpty(String s) {
		return s == null || s.trim().length() == 0;
	}
}
