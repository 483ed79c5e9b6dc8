/*
 * Close button of a memory level: ends Task_Memory through finishWithAction with an empty action
 * and RESULT_OK.
 */
package com.teltarix.myABC.memory;

import android.view.View;

class TaskFinishListener implements View.OnClickListener {
	
	final Task_Memory activity;
	
	TaskFinishListener(Task_Memory activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finishWithAction("");
	}

}
