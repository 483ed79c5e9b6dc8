/*
 * Returns the current display metrics' width and height in pixels, unsorted, so the two swap when
 * the device rotates, unlike ScreenMetrics.
 */
package com.teltarix.lib.util;

import android.app.Activity;

/**
 * The display's width and height as they are.
 */
public class ScreenHelper {

	public static float getAvailableWidth(Activity activity) {
		return activity.getResources().getDisplayMetrics().widthPixels;
	}

	public static float getAvailableHeight(Activity activity) {
		return activity.getResources().getDisplayMetrics().heightPixels;
	}
}
