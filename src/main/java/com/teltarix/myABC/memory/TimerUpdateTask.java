/*
 * Refreshes the score bar from the board's tracker, showing the elapsed time and a two-digit move
 * count. It then invalidates the bar and schedules the activity's resumeTask again after 500 ms.
 */
package com.teltarix.myABC.memory;

import android.widget.TextView;

import com.teltarix.myABC.R;

class TimerUpdateTask implements Runnable {
	
	final Task_Memory activity;
	
	TimerUpdateTask(Task_Memory activity){
		this.activity = activity;
	}

	@Override
	public void run() {
		TextView elapsedText = (TextView)activity.findViewById(R.id.tv_ctime);
		elapsedText.setText(activity.board.scoreKeeper.getElapsedText());
		
		TextView movesText = (TextView)activity.findViewById(R.id.tv_cscore);
		movesText.setText(String.format("%02d", activity.board.scoreKeeper.moves));
		
		activity.findViewById(R.id.ll_scoreboard).postInvalidate();
		// Rescheduling here keeps the display updating twice a second for as long as the
		// activity's handler runs the task.
		activity.resumeHandler.postDelayed(activity.resumeTask, 500);
	}

}
