/*
 * Finishes the TimerRunnable's Task_Letra with the action "next" on click, leaving resultSet
 * alone; TimerRunnable has already set it true before attaching this listener.
 */
package com.teltarix.myABC;

import android.view.View;

class ProgressNextListener implements View.OnClickListener{
    final TimerRunnable timer;

    ProgressNextListener(TimerRunnable r) {
        this.timer = r;
    }
    
    @Override
    public void onClick(View v) {
        timer.activity.finishWithAction("next");
	}
}
