/* Stand-in for the scholarship module's configuration. */
package com.fanzhou.scholarship;

public class ScholarshipConfig {
	public static boolean isAddResourceToFavorite;
	public static boolean isUseAction4TitledWebviewer;
	public static String titledWebviewerAction;
}
