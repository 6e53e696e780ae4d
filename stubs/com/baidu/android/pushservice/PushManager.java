/* Stand-in for Baidu's push SDK: no push service here. */
package com.baidu.android.pushservice;

import android.content.Context;

public class PushManager {
	public static void activityStarted(Context context) {
	}

	public static void activityStoped(Context context) {
	}
}
