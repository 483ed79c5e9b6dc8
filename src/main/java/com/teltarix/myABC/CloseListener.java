/*
 * Click handler that ends the held Activity_Index by calling its finish method on any click.
 */
package com.teltarix.myABC;

import android.view.View;

/**
 * Closes the theme view activity.
 */
class CloseListener implements View.OnClickListener {

	final Activity_Index activity;

	CloseListener(Activity_Index activity) {

		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		this.activity.finish();
	}
}
