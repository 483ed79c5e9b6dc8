/*
 * Opens the index activity with no transition animation, but only while the activity's container
 * holds no overlay.
 */
package com.teltarix.myABC;

import android.content.Intent;
import android.view.View;

import com.teltarix.myABC.data.ContentSeeder;

class OpenIndexListener implements View.OnClickListener {
	final MainAct activity;

	OpenIndexListener(MainAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (activity.container == null) {
			Intent i = new Intent(activity, Activity_Index.class);
			// The index screen receives ContentSeeder.connectDotsTag under the extra key "tema".
			i.putExtra("tema", ContentSeeder.connectDotsTag);
			i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			activity.startActivity(i);
		}
	}

}
