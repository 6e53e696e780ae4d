/* Stand-in for the framework's login service: it keeps the listeners; no account server. */
package com.fanzhou.school;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

public class LoginService extends Service {
	public static final String ACTION = "com.fanzhou.school.LoginService";
	private final LoginServiceBinder binder = new LoginServiceBinder();

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	public static class LoginServiceBinder extends Binder {
		private final List<LoginStateListener> listeners = new ArrayList<LoginStateListener>();

		public void addLogoinStateListener(LoginStateListener listener) {
			listeners.add(listener);
		}

		public void removeLoginStateListener(LoginStateListener listener) {
			listeners.remove(listener);
		}

		public void checkNeedLogin(Context context, boolean force) {
			// no account server to sign in to
		}
	}
}
