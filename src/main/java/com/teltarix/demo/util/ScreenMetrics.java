/*
 * Returns the display's pixel sizes sorted, with the smaller side as width and the larger as
 * height, whatever the rotation: 1280x720 or 720x1280 both give width 720 and height 1280.
 */
package com.teltarix.demo.util;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * The screen's size for this landscape app: its short side as width, its long side as height, as
 * the callers lay their rows out.
 */
public class ScreenMetrics {

	public static float getScreenWidth(Activity activity) {
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		return Math.min(dm.widthPixels, dm.heightPixels);
	}

	public static float getScreenHeight(Activity activity) {
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		return Math.max(dm.widthPixels, dm.heightPixels);
	}
}
