/* Stand-in for the push module's configuration. */
package com.baidu.push;

public class PushConfig {
	public static boolean OPEN_PUSH;
	public static String APP_MAIN_ACTIVITY;
}
