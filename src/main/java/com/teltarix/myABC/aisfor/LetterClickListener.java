/*
 * Opens one letter card of MainAisFor. It records the card's index in currentIndex, then starts
 * Task_Aisfor with that letter's Task.
 */
package com.teltarix.myABC.aisfor;

import android.content.Intent;
import android.view.View;

/**
 * Opens the task screen for one letter card of MainAisFor.
 */
class LetterClickListener implements View.OnClickListener {
	
	final MainAisFor mainActivity;
	private final int letterIndex;
	
	LetterClickListener( MainAisFor context, int letterIndex ) {
		mainActivity = context;
		this.letterIndex = letterIndex; 
	}
	
    public void onClick(View v) {
    	// Set the current selected card and open the task window
    	mainActivity.currentIndex = letterIndex;
    	Intent i = new Intent( mainActivity, Task_Aisfor.class);
		// The Task is passed as a Parcelable extra, so Task_Aisfor gets a copy rebuilt from the
		// parcel, not this object.
		i.putExtra("task", mainActivity.tasks[letterIndex] );
		i.addFlags( Intent.FLAG_ACTIVITY_NO_ANIMATION);
		// Request code 1; NO_ANIMATION suppresses the opening transition.
		mainActivity.startActivityForResult( i, 1 );
    }
};
