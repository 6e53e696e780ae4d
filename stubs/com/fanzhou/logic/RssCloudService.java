/* Stand-in for the framework's RSS sync service: no RSS server here. */
package com.fanzhou.logic;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class RssCloudService extends Service {
	public static final String ACTION = "com.fanzhou.logic.RssCloudService";

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
