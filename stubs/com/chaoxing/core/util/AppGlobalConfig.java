/* Stand-in for the framework's global configuration. */
package com.chaoxing.core.util;

public class AppGlobalConfig {
	public static String STARTACTIVITY;
	public static String STOPACTIVITY;
}
