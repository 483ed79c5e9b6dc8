/*
 * Scores button of one level. It keeps its level from creation; on a tap it reads the game from
 * the activity's gameType and calls showBestScore.
 */
package com.teltarix.myABC.memory;

import android.view.View;

class ScoresClickListener implements View.OnClickListener {

	final LevelsMemory activity;
	private final int level;
	
	ScoresClickListener(LevelsMemory activity, int level){
		this.activity = activity;
		this.level = level;
	}

	@Override
	public void onClick(View v) {
		activity.showBestScore(activity.gameType, this.level);
	}

}
