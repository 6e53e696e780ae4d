/* Stand-in for the framework's base activity: a plain Activity. */
package com.chaoxing.core;

import android.app.Activity;

public class DefaultActivity extends Activity {
}
