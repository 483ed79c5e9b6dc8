/*
 * Opens the paint activity unless an overlay is shown in the activity's container.
 */
package com.teltarix.myABC;

import android.content.Intent;
import android.view.View;

class OpenPaintListener implements View.OnClickListener {
	final MainAct activity;

	OpenPaintListener(MainAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (activity.container == null) {
			Intent i = new Intent(activity, ActBabypaint.class);
			// The extra is added only when the activity already holds image bytes.
			if (activity.imageBytes != null) {
				i.putExtra("image", activity.imageBytes);
			}
			i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			// Request code 1 routes the paint screen's result back to this activity's
			// onActivityResult.
			activity.startActivityForResult(i, 1);
		}
	}

}
