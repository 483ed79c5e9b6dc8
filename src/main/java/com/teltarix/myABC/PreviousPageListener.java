/*
 * Click handler that moves the activity's page offset back by eight tasks, refills the task rows
 * from that offset and updates the navigation.
 */
package com.teltarix.myABC;

import android.view.View;

/**
 * Shows the previous page of task views.
 */
class PreviousPageListener implements View.OnClickListener {

	final Activity_Index activity;

	PreviousPageListener(Activity_Index activity) {

		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		this.activity.pageOffset -= 8;
		this.activity.fillTaskRows(this.activity.taskList, this.activity.pageOffset);
		this.activity.updateNavigation();
	}
}
