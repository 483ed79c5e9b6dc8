/*
 * Opens the level screen for game 3, passing a new task and the game number 3 as extras; the
 * result comes back to the main activity under request code 1.
 */
package com.teltarix.myABC.memory;

import android.content.Intent;
import android.view.View;

class Game3ClickListener implements View.OnClickListener {
	
	final MainMemory activity;
	
	Game3ClickListener(MainMemory activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Task task = new Task(5, 3, String.valueOf(8), "", 0, 0);
		Intent intent = new Intent(activity, LevelsMemory.class);		
		intent.putExtra("task", task);
		intent.putExtra("game", 3);
		activity.startActivityForResult(intent, 1);
	}
	

}
