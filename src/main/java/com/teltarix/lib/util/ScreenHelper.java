package com.teltarix.lib.util;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * The display's width and height as they are.
 */
public class ScreenHelper {

	final Activity activity;

	public ScreenHelper(Activity activity) {
		this.activity = activity;
	}

	public static float getAvailableWidth(Activity activity) {
		return activity.getResources().getDisplayMetrics().widthPixels;
	}

	public static float getAvailableHeight(Activity activity) {
		return activity.getResources().getDisplayMetrics().heightPixels;
	}
}
