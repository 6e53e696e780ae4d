/* Stand-in for the framework's application: onCreate sets the globals; push is a stand-in. */
package com.fanzhou;

import android.content.Context;

public abstract class FanZhouRoboApplication extends BaseRoboApplication {
	@Override
	public void onCreate() {
		super.onCreate();
		initGlobalVariables();
	}

	protected abstract void initGlobalVariables();

	public static void initPushService(Context context) {
		// no push server here
	}
}
