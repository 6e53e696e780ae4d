/* Stand-in for the statistics module: the proxy class only. */
package com.chaoxing.util;

public class StatWrapper {
	public static Class<?> proxy;
}
