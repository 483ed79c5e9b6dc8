/*
 * Shows the next letter on the task screen when the attached view is clicked.
 */
package com.teltarix.myABC.aisfor;

import android.view.View;

class NextClickListener implements View.OnClickListener {
	
	final Task_Aisfor taskActivity;
	
	NextClickListener( Task_Aisfor context ) {
		taskActivity = context;
	}
    public void onClick(View v) {
    	taskActivity.nextLetter();
    }
};
