/* Stand-in for the framework's version check: no update server here. */
package com.fanzhou.ui;

import android.app.Activity;

public class UpdateVersionHandler {
	public UpdateVersionHandler(Activity activity) {
	}

	public void checkVersion() {
	}

	public void setPaused(boolean paused) {
	}
}
