/* Stand-in for the framework's journal detail screen and its extra keys. */
package com.fanzhou.scholarship.ui;

import com.chaoxing.core.DefaultActivity;

public class JournalDetailActivity extends DefaultActivity {
	public static final String D = "d";
	public static final String DX_NUMBER = "dxNumber";
	public static final String KEY_FROM_WHERE = "fromWhere";
}
