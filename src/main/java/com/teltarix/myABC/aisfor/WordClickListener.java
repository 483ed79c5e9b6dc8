package com.teltarix.myABC.aisfor;

import android.content.Intent;
import android.view.View;

/**
 * Opens the task screen for one word card of MainAisFor.
 */
class WordClickListener implements View.OnClickListener {
	
	final MainAisFor mainActivity;
	private final int wordIndex;
	
	WordClickListener( MainAisFor context, int wordIndex ) {
		mainActivity = context;
		this.wordIndex = wordIndex; 
	}
	
    public void onClick(View v) {
    	// Set the current selected card and open the task window
    	mainActivity.currentIndex = wordIndex;
    	Intent i = new Intent( mainActivity, Task_Aisfor.class);
		i.putExtra("task", mainActivity.tasks[wordIndex] );
		i.addFlags( Intent.FLAG_ACTIVITY_NO_ANIMATION);
		mainActivity.startActivityForResult( i, 1 );
    }
};
