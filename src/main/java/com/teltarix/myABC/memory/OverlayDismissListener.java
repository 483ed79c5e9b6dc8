/*
 * Hides an overlay when clicked: clears the overlay's click listener, removes the content view
 * shown in it and sets the overlay to GONE, so a later click does nothing.
 */
package com.teltarix.myABC.memory;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

class OverlayDismissListener implements View.OnClickListener {
	
	final LevelsMemory activity;
	private final RelativeLayout overlay;
	private final ViewGroup content;
	
	OverlayDismissListener(LevelsMemory activity, RelativeLayout overlay, ViewGroup content){
		this.activity = activity;
		this.overlay = overlay;
		this.content = content;
	}

	@Override
	public void onClick(View v) {
		overlay.setOnClickListener(null);
		overlay.removeView(content);
		overlay.setVisibility(View.GONE);
	}

}
