/*
 * Opens the level screen for game 1 with a new task and the game number as extras, with no
 * transition animation, and waits for a result under request code 1.
 */
package com.teltarix.myABC.memory;

import android.content.Intent;
import android.view.View;

class Game1ClickListener implements View.OnClickListener {
	
	final MainMemory activity;
	
	Game1ClickListener(MainMemory activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Task task = new Task(5, 1, String.valueOf(1),"", 0, 0);
		Intent intent = new Intent(activity, LevelsMemory.class);		
		intent.putExtra("task", task);
		intent.putExtra("game", 1);
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		activity.startActivityForResult(intent, 1);
	}
	

}
