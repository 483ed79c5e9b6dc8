/*
 * Forwards each touch to the activity's gesture detector; returning true keeps the rest of each
 * gesture coming to this view.
 */
package com.teltarix.myABC.aisfor;

import android.view.MotionEvent;
import android.view.View;

class TaskTouchListener implements View.OnTouchListener {
	
	final Task_Aisfor taskActivity;
	
	TaskTouchListener(Task_Aisfor activity) {
		taskActivity = activity;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
    	taskActivity.gestureDetector.onTouchEvent( event );
		return true;
	}
	
}
