/*
 * Opens the level screen for game 2, passing a new task and the game number 2 as extras, and waits
 * for a result under request code 1.
 */
package com.teltarix.myABC.memory;

import android.content.Intent;
import android.view.View;

class Game2ClickListener implements View.OnClickListener {
	
	final MainMemory activity;	
		
	Game2ClickListener(MainMemory activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Task task = new Task(5, 2, String.valueOf(2), "", 0, 0);
		Intent intent = new Intent(activity, LevelsMemory.class);		
		intent.putExtra("task", task);		
		intent.putExtra("game", 2);
		activity.startActivityForResult(intent, 1);
	}
	

}
