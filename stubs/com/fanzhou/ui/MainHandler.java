/* Stand-in for the framework's share handler: nothing is shared here. */
package com.fanzhou.ui;

import android.app.Activity;

public class MainHandler {
	public MainHandler(Activity activity) {
	}

	public void getIntentData() {
	}
}
