/* Stand-in for the framework's saved login: nobody signs in here, so it is offline. */
package com.fanzhou.school;

import android.content.Context;

public class SaveLoginInfo {
	public static final int LOGIN_OFFLINE = 0;

	public static int getMode(Context context) {
		return LOGIN_OFFLINE;
	}
}
