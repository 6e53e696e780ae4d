/*
 * Shows one web page whose HTML is fetched by WebHtmlAsyncTask rather than by the WebView itself.
 * newInstance stores the URL in the arguments and onCreateView finds the views. onActivityCreated
 * then attaches a load-state child fragment, configures the WebView and starts the fetch. The
 * task's callbacks show a wait indicator, then either load the HTML or show a retry state, whose
 * reload click starts the fetch again. Pages call back through a JavaScript bridge; their
 * notifications move to the UI thread, and a CLIENT_OPEN_URL notification opens DetailActivity.
 */
package com.belvoro.fengxian.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fanzhou.document.WebViewerParams;
import com.fanzhou.fragment.LoadSateCallback;
import com.fanzhou.fragment.LoadStateFragment;
import com.fanzhou.task.AsyncTaskListener;
import com.fanzhou.util.NetUtil;
import com.fanzhou.util.StringUtil;
import com.fanzhou.util.ToastManager;
import com.belvoro.FengXianLib.R;
import com.belvoro.fengxian.FengXianWHTInterface;
import com.belvoro.fengxian.logic.WebHtmlAsyncTask;
import com.belvoro.fengxian.ui.DetailActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewFragment extends Fragment implements LoadStateFragment.OnReloadClickListener,AsyncTaskListener{

	
	private static final String URL_VALUE = "urlValue";
	
	private static final String TAG = WebViewFragment.class.getSimpleName();

	public static final String CLIENT_OPEN_URL = "CLIENT_OPEN_URL";
	public static final String JSBRIDGE_READY = "NotificationReady";
	/**
	 * URLs with this prefix are messages from the page and are never navigated to.
	 */
	public static final String JSBRIDGE_PROTOCOL = "jsbridge://";

	
	private WebView wvRssContent;
	private View waitView;
	private String url;
	private View loadStateContainer;
	private LoadSateCallback loadSateCallback;
	private WebHtmlAsyncTask task;

	/**
	 * The URL travels in the arguments bundle, so it is still there when the fragment manager
	 * recreates the fragment.
	 */
	public static WebViewFragment newInstance(String url){
		WebViewFragment webviewFragment = new WebViewFragment();
		Bundle argus = new Bundle();
		argus.putString(URL_VALUE, url);
		webviewFragment.setArguments(argus);
		return webviewFragment;
		
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The callback is created once here and cleared again in onDestroy.
		if (loadSateCallback == null) {
			loadSateCallback = (LoadSateCallback) LoadStateFragment
					.getInstanceAndCommit(this, getChildFragmentManager(),
							R.id.loadStateContainer,
							1);
		}
		// Runs after onCreateView, so wvRssContent and waitView are already set.
		initWebView();
		loadData();
	}
	
	@SuppressLint("SetJavaScriptEnabled")
	private void initWebView() {
		WebSettings wSet = wvRssContent.getSettings();
		wSet.setDefaultTextEncodingName("utf-8");
		wSet.setJavaScriptEnabled(true);

		// Page scripts reach JsBridge.postNotification under the name androidjsbridge.
		wvRssContent.addJavascriptInterface(new JsBridge(), "androidjsbridge");

		wvRssContent.setWebChromeClient(new WebChromeClient());
		wvRssContent.setWebViewClient(new WebViewClient() {
			
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				waitView.setVisibility(View.GONE);
			}

			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				boolean override = false;
				// bridge urls are handled here and never loaded
				if (url.startsWith(JSBRIDGE_PROTOCOL)) {
					// When the page reports it is ready, it is told the device is android.
					if (url.contains(JSBRIDGE_READY)) {
						wvRssContent.loadUrl("javascript:jsBridge.setDevice('android')");
					}
					override = true;
				} else {
					override = super.shouldOverrideUrlLoading(view, url);
				}
				return override;
			}
		});

	}

	private void loadData() {
		if (getArguments() != null) {
			url = getArguments().getString(URL_VALUE);
			if (url != null) {
				// Any unfinished earlier fetch is cancelled, so only one task delivers a result.
				if (task != null && !task.isFinished()) {
					task.cancel(true);
				}
				task = new WebHtmlAsyncTask(this);
				task.execute(new String[]{url});
			}
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.web_fragment, container, false);
		wvRssContent = (WebView) view.findViewById(com.fanzhou.R.id.wvContent);
		waitView = view.findViewById(R.id.waitPressBar);
		loadStateContainer = view.findViewById(R.id.loadStateContainer);
		// Stays hidden until a fetch fails.
		loadStateContainer.setVisibility(View.GONE);
		return view;
	}
	
	private class JsBridge {
		@JavascriptInterface
		@SuppressWarnings("unused")
		public void postNotification(String name, String value) {
			// JavascriptInterface methods run on a WebView background thread, so the work is
			// handed to the UI thread; a detached fragment has no activity and drops the message.
			Activity activity = getActivity();
			if (activity != null) {
				activity.runOnUiThread((new DealNotificationRunnable(name, value)));
			}
		}

	}
	
	public void dealNotification(String name, String value) {
		// Matches any name that ends with CLIENT_OPEN_URL; the value is read as JSON with webUrl
		// and title.
		if (name.endsWith(CLIENT_OPEN_URL)) {
			WebViewerParams webViewerParams = getOpenWebInfo(value);
			if (webViewerParams != null) {
				Intent intent = new Intent(getActivity(), DetailActivity.class);
				intent.putExtra("webViewerParams", webViewerParams);
				getActivity().startActivity(intent);
			}
		}
	}
	
	private WebViewerParams getOpenWebInfo(String jsonString) {
		WebViewerParams pcwebInfo = null;
		try {
			// Missing fields become empty strings through optString; text that is not JSON yields
			// null, and nothing is opened.
			JSONObject jsonObject = new JSONObject(jsonString);
			pcwebInfo = new WebViewerParams();
			pcwebInfo.setUrl(jsonObject.optString("webUrl"));
			pcwebInfo.setTitle(jsonObject.optString("title"));
		} catch (JSONException e) {
			pcwebInfo = null;
			e.printStackTrace();
		}

		return pcwebInfo;
	}

	class DealNotificationRunnable implements Runnable {

		private String name;
		private String value;

		public DealNotificationRunnable(String name, String value) {
			this.name = name;
			this.value = value;
		}

		@Override
		public void run() {
			dealNotification(name, value);
		}
	}
	
	private void removeloadState() {
		loadStateContainer.setVisibility(View.GONE);
		if (loadSateCallback != null) {
			loadSateCallback.loadSuccess(getChildFragmentManager());
		}
	}
	
	@Override
	public void onReloadClick() {
		loadData();
		
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (task != null && !task.isFinished()) {
			task.cancel(true);
		}
		// With the callback cleared, the delayed failure report no longer uses it after
		// destruction.
		loadSateCallback = null;
	}
	@Override
	public void onPreExecute() {
		// Hidden again by onPageFinished once the WebView has rendered the page.
		waitView.setVisibility(View.VISIBLE);
	}
	@Override
	public void onPostExecute(Object result) {
		final String html = (String) result;
		// A null or empty result counts as failure; the no-network toast appears only when the
		// device is offline, and the failed state is reported after 500 ms.
		if(html==null || StringUtil.isEmpty(html)){
			if (!NetUtil.checkNetwork(getActivity())) {
				ToastManager.showTextToast(getActivity(),
						getString(R.string.no_networks));
			}
			loadStateContainer.setVisibility(View.VISIBLE);
			loadStateContainer.postDelayed(new Runnable() {
				@Override
				public void run() {
					// Both are checked because the fragment may have been destroyed or detached
					// during the delay.
					if (loadSateCallback != null && getActivity() != null) {
						loadSateCallback.loadFailed(getString(R.string.retry_load),
								0);
					}
				}
			}, 500);
		}else{
			// The base URL lets relative links and resources in the fetched HTML resolve.
			wvRssContent.loadDataWithBaseURL(FengXianWHTInterface.BASE_URL, html,
					"text/html", "utf-8", null);
			removeloadState();
		}
		
	}
	@Override
	public void onUpdateProgress(Object obj) {
		
	}
}
