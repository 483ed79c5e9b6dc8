/*
 * Runs later to turn the currently selected cards of the activity's board face down again.
 */
package com.teltarix.myABC.memory;

class FlipBackRunnable implements Runnable {
	
	final Task_Memory activity;
	
	FlipBackRunnable(Task_Memory activity){
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.board.flipBackSelected();
	}

}
