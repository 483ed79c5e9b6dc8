package com.teltarix.myABC.aisfor;

import android.view.View;

/**
 * Ends the task activity through finishWithAction with an empty action.
 */
class SpeakClickListener implements View.OnClickListener {
	
	final Task_Aisfor taskActivity;
	
	SpeakClickListener( Task_Aisfor context ) {
		taskActivity = context;
	}
    public void onClick(View v) {
    	taskActivity.finishWithAction( "" );
    }
};
