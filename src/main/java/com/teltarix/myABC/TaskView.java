/*
 * Base grid cell view that holds the owning activity and the task its subclasses draw and open.
 */
package com.teltarix.myABC;

import android.content.Context;
import android.widget.TextView;

/**
 * Generic task view.
 */
class TaskView extends TextView {

	final Activity_Index activity;

	Task task;

	public TaskView(Activity_Index activity, Context context) {
		super(context);

		this.activity = activity;
	}
}
