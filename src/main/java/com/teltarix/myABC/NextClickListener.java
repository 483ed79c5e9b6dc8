/*
 * Click handler that sets the Task_Letra's resultSet to true and then finishes it with the action
 * string "next".
 */
package com.teltarix.myABC;

import android.view.View;

class NextClickListener implements View.OnClickListener {
    final Task_Letra activity;

    NextClickListener(Task_Letra activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {  	
    	activity.resultSet = true;
		activity.finishWithAction("next");
	}
}
