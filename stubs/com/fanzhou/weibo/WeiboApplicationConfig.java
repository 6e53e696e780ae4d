/* Stand-in for the weibo module's configuration. */
package com.fanzhou.weibo;

public class WeiboApplicationConfig {
	public static String APP_DOWNLOAD_URL;
}
