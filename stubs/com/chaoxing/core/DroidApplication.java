/* Stand-in for the framework's application base: it records the services that are started. */
package com.chaoxing.core;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

public class DroidApplication extends Application {
	protected List<String> serviceActions = new ArrayList<String>();

	public void addService(String action) {
		serviceActions.add(action);
	}
}
