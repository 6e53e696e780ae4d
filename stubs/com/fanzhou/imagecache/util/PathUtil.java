/* Stand-in for the image cache's path setting. */
package com.fanzhou.imagecache.util;

public class PathUtil {
	public static String homeFolerPath;
}
