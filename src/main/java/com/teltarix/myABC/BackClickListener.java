/*
 * Click handler that closes a Task_Letra activity through finishWithAction with an empty action
 * string, without touching resultSet.
 */
package com.teltarix.myABC;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final Task_Letra activity;

    BackClickListener(Task_Letra activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.finishWithAction("");
	}
}
