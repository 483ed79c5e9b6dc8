/*
 * Starts the MainMemory activity with no transition animation, and only while the activity's
 * container holds no overlay.
 */
package com.teltarix.myABC;

import android.content.Intent;
import android.view.View;

import com.teltarix.myABC.memory.MainMemory;

/**
 * Opens the - mini game - memory.
 */
class OpenMemoryListener implements View.OnClickListener {

	final MainAct activity;

	OpenMemoryListener(MainAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (activity.container == null) {
			Intent i = new Intent(activity, MainMemory.class);
			i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			activity.startActivity(i);
		}
	}

}
