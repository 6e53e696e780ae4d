/* Stand-in for the framework's display helper. */
package com.fanzhou.util;

import android.content.Context;

public class DisplayUtil {
	public static int dp2px(Context context, float dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static int getScreenWidthInPx(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}
}
