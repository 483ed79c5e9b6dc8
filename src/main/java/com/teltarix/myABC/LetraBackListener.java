/*
 * Click handler that reaches the Task_Letra through the TimerRunnable's activity field and
 * finishes it with an empty action string.
 */
package com.teltarix.myABC;

import android.view.View;

class LetraBackListener implements View.OnClickListener {
    final TimerRunnable timer;

    LetraBackListener(TimerRunnable r) {
        this.timer = r;
    }
    
    @Override
    public void onClick(View v) {
        timer.activity.finishWithAction("");
	}
}
