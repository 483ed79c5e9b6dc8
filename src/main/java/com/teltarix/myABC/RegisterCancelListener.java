/*
 * Closes the register box without saving anything. On click it hides the RelativeLayout holding
 * the box, then reapplies immersive mode to the activity for the given layout id.
 */
package com.teltarix.myABC;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.teltarix.demo.FullscreenHelper;

class RegisterCancelListener implements View.OnClickListener {
    private final RelativeLayout layout;
	private final Activity activity;
	private final int layoutId;

    RegisterCancelListener(RelativeLayout l, Activity a, int i) {
        this.layout = l;
        this.activity = a;
        this.layoutId = i;
    }
    
    @Override
    public void onClick(View v) {  	
		layout.setVisibility(View.GONE);
		FullscreenHelper.applyImmersiveMode(activity, layoutId);
	}
}
