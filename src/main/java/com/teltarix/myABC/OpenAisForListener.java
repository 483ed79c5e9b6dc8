/*
 * Starts the MainAisFor activity with no transition animation.
 */
package com.teltarix.myABC;

import android.content.Intent;
import android.view.View;

import com.teltarix.myABC.aisfor.MainAisFor;

/**
 * Opens the A-is-for-{noun} app.
 */
class OpenAisForListener implements View.OnClickListener {

	final MainAct activity;

	OpenAisForListener(MainAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Clicks are ignored while an overlay such as the exit dialog is held in the activity's
		// container.
		if (activity.container == null) {
			Intent i = new Intent(activity, MainAisFor.class);
			i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			activity.startActivity(i);
		}
	}

}
