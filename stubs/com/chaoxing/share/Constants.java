/* Stand-in for the share module's constants. */
package com.chaoxing.share;

public class Constants {
	public static String APP_ID_WEIXIN;

	public static class WxAction {
		// answered by the library home in the manifest
		public static final String WxGoRssAction = "com.fanzhou.rss.WxGoRssAction";
	}
}
