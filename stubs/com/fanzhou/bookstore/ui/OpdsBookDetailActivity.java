/* Stand-in for the framework's public book detail screen. */
package com.fanzhou.bookstore.ui;

import com.chaoxing.core.DefaultActivity;

public class OpdsBookDetailActivity extends DefaultActivity {
}
