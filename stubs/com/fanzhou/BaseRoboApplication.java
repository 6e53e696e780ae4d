/* Stand-in for the framework's application: exit() stops the recorded services. */
package com.fanzhou;

import android.content.Intent;

import com.chaoxing.core.DroidApplication;

public class BaseRoboApplication extends DroidApplication {
	public void exit() {
		for (String action : serviceActions) {
			stopService(new Intent(action).setPackage(getPackageName()));
		}
		serviceActions.clear();
	}
}
