/*
 * Starts one round at the chosen level: builds a task from the activity's current game type and
 * this button's level, then launches the game activity without animation, waiting for a result
 * under request code 1.
 */
package com.teltarix.myABC.memory;

import android.content.Intent;
import android.view.View;

class LevelClickListener implements View.OnClickListener {
	
	final LevelsMemory activity;
	private final int level;
	
	LevelClickListener(LevelsMemory activity, int level){
		this.activity = activity;
		this.level = level;
	}

	@Override
	public void onClick(View v) {
		Task task = new Task(5, activity.gameType, String.valueOf(level), "", 0, 0);
		Intent intent = new Intent(activity, Task_Memory.class);
		intent.putExtra("task", task);		
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		activity.startActivityForResult(intent, 1);
	}

}
