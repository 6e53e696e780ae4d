/* Stand-in for the framework's style setting. */
package com.fanzhou.document;

public class MyStyle {
	public static int DEFAULT_STYLE;
}
