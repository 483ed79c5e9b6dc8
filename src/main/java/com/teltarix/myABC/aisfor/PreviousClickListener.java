/*
 * Shows the previous letter on the task screen when the attached view is clicked.
 */
package com.teltarix.myABC.aisfor;

import android.view.View;

class PreviousClickListener implements View.OnClickListener {
	
	final Task_Aisfor taskActivity;
	
	PreviousClickListener( Task_Aisfor context) {
		taskActivity = context;
	}
    public void onClick(View v) {
    	taskActivity.previousLetter();
    }
};
