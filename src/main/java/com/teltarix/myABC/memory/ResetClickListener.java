/*
 * Asks the game activity to reset its board when the attached view is clicked.
 */
package com.teltarix.myABC.memory;

import android.view.View;

class ResetClickListener implements View.OnClickListener {
	
	final Task_Memory activity;
	
	ResetClickListener(Task_Memory activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.resetBoard();
	}

}
