/*
 * Ends the MainAisFor activity by calling finish when the view it is attached to is clicked.
 */
package com.teltarix.myABC.aisfor;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
	
	final MainAisFor mainActivity;
	
	CloseClickListener( MainAisFor context ) {
		mainActivity = context;
	}
    public void onClick(View v) {
    	mainActivity.finish();
    }
};
