/*
 * Handles taps on the six colour buttons of an ActBabypaint activity. Each tap marks one button
 * and stores its colour in the activity's selectedColor field.
 */
package com.teltarix.myABC;

import android.view.View;

class BabypaintColorClickListener implements View.OnClickListener {
    final ActBabypaint activity;

    BabypaintColorClickListener(ActBabypaint activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
    	// All six buttons are first reset to their ...u drawables, so at most one button ever
    	// shows its ...d drawable. A view whose id is none of col1..col6 leaves every button in
    	// the ...u state while selectedColor keeps its old value.
    	activity.colorBtn1.setBackgroundResource(R.drawable.bbp_col1u);
    	activity.colorBtn2.setBackgroundResource(R.drawable.bbp_col2u);
    	activity.colorBtn3.setBackgroundResource(R.drawable.bbp_col3u);
    	activity.colorBtn4.setBackgroundResource(R.drawable.bbp_col4u);
    	activity.colorBtn5.setBackgroundResource(R.drawable.bbp_col5u);
    	activity.colorBtn6.setBackgroundResource(R.drawable.bbp_col6u);
    	// The chosen colour goes into selectedColor. An id outside col1..col6
    	// leaves it unchanged.
    	if(v.getId() == R.id.col1) {activity.selectedColor = activity.colorPink;
    		activity.colorBtn1.setBackgroundResource(R.drawable.bbp_col1d);
    	}
    	if(v.getId() == R.id.col2) {activity.selectedColor = activity.colorBlue;
    		activity.colorBtn2.setBackgroundResource(R.drawable.bbp_col2d);
    	}
    	if(v.getId() == R.id.col3) {activity.selectedColor = activity.colorGreen;
    		activity.colorBtn3.setBackgroundResource(R.drawable.bbp_col3d);
    	}
    	if(v.getId() == R.id.col4) {activity.selectedColor = activity.colorOrange;
    		activity.colorBtn4.setBackgroundResource(R.drawable.bbp_col4d);
    	}
    	if(v.getId() == R.id.col5) {activity.selectedColor = activity.colorRed;
    		activity.colorBtn5.setBackgroundResource(R.drawable.bbp_col5d);
    	}
    	if(v.getId() == R.id.col6) {activity.selectedColor = activity.colorWhite;
    		activity.colorBtn6.setBackgroundResource(R.drawable.bbp_col6d);
    	}
	}
}
