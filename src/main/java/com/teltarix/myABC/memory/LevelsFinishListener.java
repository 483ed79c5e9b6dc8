/*
 * Closes the levels screen when the attached view is clicked, ending that activity.
 */
package com.teltarix.myABC.memory;

import android.view.View;

class LevelsFinishListener implements View.OnClickListener {

	final LevelsMemory activity;
	
	LevelsFinishListener(LevelsMemory activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
