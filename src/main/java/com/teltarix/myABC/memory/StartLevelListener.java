package com.teltarix.myABC.memory;

import android.view.View;

class StartLevelListener implements View.OnClickListener {

	final LevelsMemory activity;
	private final int level;
	
	StartLevelListener(LevelsMemory activity, int level){
		this.activity = activity;
		this.level = level;
	}

	@Override
	public void onClick(View v) {
		activity.showBestScore(activity.gameType, this.level);
	}

}
