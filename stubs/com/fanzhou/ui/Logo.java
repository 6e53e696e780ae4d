/* Stand-in for the framework's splash: it updates the schools, starts redirects() and finishes. */
package com.fanzhou.ui;

import android.content.Intent;
import android.os.Bundle;

import com.chaoxing.core.DefaultActivity;

public abstract class Logo extends DefaultActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		updateSchools();
		startActivities(redirects());
		finish();
	}

	protected abstract void updateSchools();

	protected abstract Intent[] redirects();
}
