/* Stand-in for the framework's application configuration. */
package com.fanzhou;

public class ApplicationConfig {
	public static String LoginAction;
	public static boolean isUpdateVersion;
	public static boolean isVisibleHomeButton;
	public static boolean isVisibleAbout;
	public static boolean isShowNewsNavigationActivity;
	public static boolean isVisibleContactUsWeibo;
	public static boolean isVisibleContactUsEmail;
	public static boolean isUpdateVersionInFanzhou;
	public static String loadNextPageAction;
	public static String notifyDataAction;
}
