/*
 * Fetches a page as a string off the main thread through NetUtil.getString, and calls the
 * listener's onPreExecute before the fetch and onPostExecute with the result after it, both on the
 * main thread.
 */
package com.belvoro.fengxian.logic;

import android.os.AsyncTask;

import com.fanzhou.task.AsyncTaskListener;
import com.fanzhou.util.NetUtil;

/**
 * 获取网页HTML
 */
public class WebHtmlAsyncTask extends AsyncTask<String, Object, String> {
	private AsyncTaskListener listener;

	public WebHtmlAsyncTask(AsyncTaskListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onPreExecute() {
		listener.onPreExecute();
	}

	@Override
	protected String doInBackground(String... params) {
		// Needs at least one URL; only the first one is fetched and any further ones are ignored.
		return NetUtil.getString(params[0]);
	}

	@Override
	protected void onPostExecute(String result) {
		listener.onPostExecute(result);
	}

	public boolean isFinished() {
		return getStatus() == Status.FINISHED;
	}
}
