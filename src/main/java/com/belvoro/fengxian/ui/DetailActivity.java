/*
 * Shows one page in a WebViewFragment, built from the URL in the "webViewerParams" extra. The
 * title-bar back button and the system back key both call finish. finish adds the exit animation.
 */
package com.belvoro.fengxian.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.Button;

import com.chaoxing.core.DefaultFragmentActivity;
import com.fanzhou.document.WebViewerParams;
import com.belvoro.FengXianLib.R;
import com.belvoro.fengxian.widget.WebViewFragment;

/**
 * 页面详情
 */
public class DetailActivity extends DefaultFragmentActivity implements View.OnClickListener{
	private Button btnBack;// 标题栏返回按钮

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_deatail);
		
		// The id comes from the shared core layout, so the lookup works only after setContentView
		// has inflated activity_deatail.
		btnBack = (Button) findViewById(com.fanzhou.core.R.id.btnBack);
		btnBack.setVisibility(View.VISIBLE);
		btnBack.setOnClickListener(this);
		
		// 获得信息详细图文的URL地址
		FragmentManager fm = getSupportFragmentManager();
		WebViewerParams webViewerParams = getIntent().getParcelableExtra("webViewerParams");
		// Without the extra, no fragment is added and the container stays empty.
		if (webViewerParams != null) {
			WebViewFragment webViewFragment = WebViewFragment.newInstance(webViewerParams.getUrl());
			fm.beginTransaction().add(R.id.fragment_web, webViewFragment).commit();
		}
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == com.fanzhou.core.R.id.btnBack) {
			finish();
		}
	}

	 /**
	  * Because both back paths end here, they share the same slide-out transition.
	  */
	 @Override
	 public void finish() {
		 super.finish();
		 overridePendingTransition(com.fanzhou.core.R.anim.scale_in_left, com.fanzhou.core.R.anim.slide_out_right);
	 }
}
