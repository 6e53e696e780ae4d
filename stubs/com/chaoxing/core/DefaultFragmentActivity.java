/* Stand-in for the framework's base fragment activity: a plain support FragmentActivity. */
package com.chaoxing.core;

import android.support.v4.app.FragmentActivity;

public class DefaultFragmentActivity extends FragmentActivity {
}
