/*
 * Click handler that moves the activity's page offset forward by eight tasks, refills the task
 * rows from that offset and updates the navigation.
 */
package com.teltarix.myABC;

import android.view.View;

/**
 * Shows the next page of task views.
 */
class NextPageListener implements View.OnClickListener {

	final Activity_Index activity;

	NextPageListener(Activity_Index activity) {

		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		this.activity.pageOffset += 8;
		this.activity.fillTaskRows(this.activity.taskList, this.activity.pageOffset);
		this.activity.updateNavigation();
	}
}
