/* Stand-in for the framework's e-book loading screen. */
package com.fanzhou.ui;

import com.chaoxing.core.DefaultActivity;

public class WeiXinLoadingActivity extends DefaultActivity {
}
