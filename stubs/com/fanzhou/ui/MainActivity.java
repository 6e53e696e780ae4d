/* Stand-in for the framework's library home: it shows the library, or the search of CaptureIsbn. */
package com.fanzhou.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.chaoxing.core.DefaultActivity;

public class MainActivity extends DefaultActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView tvContent = new TextView(this);
		tvContent.setId(com.fanzhou.core.R.id.tvTitle);
		String isbn = getIntent().getStringExtra("CaptureIsbn");
		tvContent.setText(isbn == null ? getString(com.fanzhou.R.string.app_title) : "ISBN " + isbn);
		setContentView(tvContent);
	}
}
