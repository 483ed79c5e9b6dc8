/*
 * Closes the main memory menu screen when the attached view is clicked, ending that activity.
 */
package com.teltarix.myABC.memory;

import android.view.View;

class MainFinishListener implements View.OnClickListener {
	
	final MainMemory activity;
	
	MainFinishListener(MainMemory activity){
		this.activity = activity;
	}
	

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
