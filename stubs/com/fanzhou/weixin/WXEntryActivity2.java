/* Stand-in for the WeChat callback: it hands the shared message's extInfo to WxDataGetActivity. */
package com.fanzhou.weixin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class WXEntryActivity2 extends Activity {
	// the extra under which WeChat delivers an app message's extInfo
	public static final String EXT_INFO = "_wxappextendobject_extInfo";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String extInfo = getIntent().getStringExtra(EXT_INFO);
		if (extInfo != null) {
			Intent intent = new Intent();
			intent.setClassName(this, getPackageName() + ".wxapi.WxDataGetActivity");
			intent.putExtra("extInfo", extInfo);
			startActivity(intent);
		}
		finish();
	}
}
