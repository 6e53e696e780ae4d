/*
 * Routes an incoming share link to the matching detail screen. onCreate hands the launching intent
 * to getIntentData. That method reads the "extInfo" string as a URI, picks a target from its
 * shareMediaType query parameter, and builds an intent from the remaining parameters. onStart uses
 * the firstOpen flag to tell the first start apart from a later return. On a return, it opens
 * MainActivity and closes this screen.
 */
package com.belvoro.FengXianLib.wxapi;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.chaoxing.core.DefaultActivity;
import com.chaoxing.share.Constants;
import com.fanzhou.bookstore.document.BookInfo;
import com.fanzhou.bookstore.ui.OpdsBookDetailActivity;
import com.fanzhou.scholarship.ui.BookDetailActivity;
import com.fanzhou.scholarship.ui.JournalDetailActivity;
import com.fanzhou.ui.MainActivity;
import com.fanzhou.ui.WeiXinLoadingActivity;
import com.belvoro.FengXianLib.R;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * 专门用于获取微信分享的信息，转到不同的activity
 *
 */
public class WxDataGetActivity extends DefaultActivity {
	/**
	 * Bundle key that carries the shared item's id to the RSS action.
	 */
	public static final String RSS_UUID = "id";
	public static final String key_p = "&&_&&";
	/**
	 * Cleared by the first onStart, so every later onStart takes the redirect branch.
	 */
	private boolean firstOpen = true;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getIntentData();
	}
	
	
	@Override
	protected void onStart() {
		super.onStart();
		// Reached when the user comes back from the started target, because the success path below
		// leaves this activity alive beneath it.
		if (!firstOpen) {
			Intent intent = new Intent(this, MainActivity.class);
			startActivity(intent);
			finish();
		} else {
			firstOpen = false;
		}
	}


	/**
	 * 在Received分享的消息时，根据消息类型进行页面跳转
	 */
	private void getIntentData() {
		Intent fromIntent = getIntent();
		// With no extras at all, nothing is started, no toast is shown and the activity stays
		// open.
		Bundle data = fromIntent.getExtras();
		Intent toIntent = null;
		if (data != null) {
			String extInfo = data.getString("extInfo", "");	//从WxEntryActivity获取分享时设置的参数	
			Bundle bundle=new Bundle();
			Uri uri = Uri.parse(extInfo);
			// shareMediaType picks the target: 1 or 4 is RSS, 0 is an e-book, 2 is a journal, 3 is
			// a public book. Any other value, or none, leaves toIntent null, which leads to the
			// failure toast.
			int type = -1;
			try {
				// A missing parameter reaches parseInt as null and throws NumberFormatException,
				// just as a non-numeric value does, so type stays -1.
				type = Integer.parseInt(uri.getQueryParameter("shareMediaType"));
			} catch (NumberFormatException e) {
			}
			if (type == 1 || type == 4) {	//RSS
				toIntent =new Intent(Constants.WxAction.WxGoRssAction);
				bundle.putString(RSS_UUID, uri.getQueryParameter("id"));
				toIntent.putExtras(bundle);
			} else if (type == 0) {	//电子图书
				String d = uri.getQueryParameter("d");
				String dxNumber = uri.getQueryParameter("dxNumber");
				String language = uri.getQueryParameter("languageType");
				bundle=new Bundle();
				bundle.putCharSequence(BookDetailActivity.D, d);
				bundle.putCharSequence(BookDetailActivity.DX_NUMBER, dxNumber);
				// languageType maps to a boolean, so "0" gives true and any other value gives
				// false.
				bundle.putBoolean(BookDetailActivity.LANGUAGE, language.equals("0"));
				bundle.putInt("_key_WeiXinLoading_type", 1);
				toIntent=new Intent();
				toIntent.putExtras(bundle);
				toIntent.setClass(this, WeiXinLoadingActivity.class);
			} else if (type == 2) {	//期刊
				String d = uri.getQueryParameter("d");
				String dxNumber = uri.getQueryParameter("dxNumber");
				String language = uri.getQueryParameter("languageType");
				bundle = new Bundle();
				bundle.putCharSequence(JournalDetailActivity.D, d);
				bundle.putCharSequence(JournalDetailActivity.DX_NUMBER, dxNumber);
				bundle.putBoolean("JournalDetailActivity_lanuage_chinese", language.equals("0"));
				bundle.putInt(JournalDetailActivity.KEY_FROM_WHERE, 3);
				toIntent = new Intent();
				toIntent.putExtras(bundle);
				toIntent.setClass(this, JournalDetailActivity.class);
			} else if (type == 3) {	//公开书
				String _json = null;
				try {
					// The query value may have been encoded twice. If one decode still leaves a
					// leading "%", it is decoded again, for example "%7B..." becomes "{...".
					_json = URLDecoder.decode(uri.getQueryParameter("json"), "utf-8");
					if (_json.startsWith("%")) {
						_json = URLDecoder.decode(_json, "utf-8");
					}
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				BookInfo bookInfo = BookInfo.getObjectByJson(_json);
				// Only a parsed BookInfo yields a target; otherwise toIntent stays null and the
				// failure path runs.
				if (bookInfo != null) {
					toIntent = new Intent(this, OpdsBookDetailActivity.class);
					toIntent.putExtra("type", 2);
					toIntent.putExtra("bookInfo", bookInfo);
				}
			}
			if (toIntent != null) {
				// This activity is not finished here, so onStart redirects to MainActivity when
				// the target closes.
				startActivity(toIntent);
			} else {
				// The failure path shows the toast and closes at once, with nothing left
				// underneath to return to.
				Toast.makeText(this, R.string.loading_failed, Toast.LENGTH_SHORT).show();
				finish();
			}
		}
	}


}
