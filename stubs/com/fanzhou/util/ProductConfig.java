/* Stand-in for the framework's product configuration. */
package com.fanzhou.util;

public class ProductConfig {
	public static String version;
	public static String clientType;
	public static int productId;
}
