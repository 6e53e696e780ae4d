/* Stand-in for the framework's task callback. */
package com.fanzhou.task;

public interface AsyncTaskListener {
	void onPreExecute();

	void onPostExecute(Object result);

	void onUpdateProgress(Object obj);
}
