/* Stand-in for the framework's login state callback. */
package com.fanzhou.school;

public interface LoginStateListener {
	void updateUI(int accountId);

	void onCompeleteInfoDialogDismiss(int accountId);

	void loginStart(int accountId);

	void loginFinish(int accountId);

	void loginError(int accountId, String msg);
}
