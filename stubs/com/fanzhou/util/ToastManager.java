/* Stand-in for the framework's toast helper. */
package com.fanzhou.util;

import android.content.Context;
import android.widget.Toast;

public class ToastManager {
	public static void showTextToast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
}
