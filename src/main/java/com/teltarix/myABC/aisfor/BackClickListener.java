/*
 * Click listener holding its Task_Aisfor. A tap calls finishWithAction with an empty string, which
 * returns RESULT_OK and finishes the activity.
 */
package com.teltarix.myABC.aisfor;

import android.view.View;

/**
 * Ends the task activity through finishWithAction with an empty action.
 */
class BackClickListener implements View.OnClickListener {
	
	final Task_Aisfor taskActivity;
	
	BackClickListener( Task_Aisfor context ) {
		taskActivity = context;
	}
    public void onClick(View v) {
    	taskActivity.finishWithAction( "" );
    }
};
