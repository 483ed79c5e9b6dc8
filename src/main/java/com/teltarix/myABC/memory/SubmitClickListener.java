package com.teltarix.myABC.memory;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
	
	final Task_Memory activity;
	
	SubmitClickListener(Task_Memory activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finishWithAction("");
	}

}
