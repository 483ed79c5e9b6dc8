/*
 * Hides the status and navigation bars from KitKat on with the sticky immersive flags, and does
 * nothing on older versions. Callers apply it after setContentView and again in onResume.
 */
package com.teltarix.demo;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * Hides the system bars over a screen.
 */
public class FullscreenHelper {

	/**
	 * Sets the immersive sticky flags on the view with id viewId, where the API has them.
	 */
	public static void applyImmersiveMode(Activity activity, int viewId) {
		// SYSTEM_UI_FLAG_IMMERSIVE_STICKY exists only from API 19.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// viewId must be in the current content view, or findViewById returns null here.
			activity.findViewById(viewId).setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
					| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
					| View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
		}
	}
}
