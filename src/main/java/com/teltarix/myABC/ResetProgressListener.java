package com.teltarix.myABC;

import android.view.View;
import android.widget.TableRow;

import com.teltarix.myABC.data.DataReset;

/**
 * Resets the user progress for a theme.
 */
class ResetProgressListener implements View.OnClickListener {

	final Activity_Index activity;

	ResetProgressListener(Activity_Index activity) {

		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		// Clear the theme progress
		DataReset.clearTheme(this.activity, this.activity.themeId);

		// Reset the tasks progress
		for (int i = 0; i < this.activity.taskList.size(); i++) {

			// Every task goes back to zero stars and state 1. The task views draw any state other
			// than 4 as not completed.
			this.activity.taskList.get(i).result = 0;
			this.activity.taskList.get(i).state = 1;
		}

		// Two rows of four cells are invalidated afterward so they redraw with the cleared
		// progress.

		// Redraw the task views
		for (int i = 0; i < 4; i++) {

			((TableRow) this.activity.findViewById(R.id.act_lis_r1)).getChildAt(i).invalidate();
			((TableRow) this.activity.findViewById(R.id.act_lis_r2)).getChildAt(i).invalidate();
		}
	}
}
