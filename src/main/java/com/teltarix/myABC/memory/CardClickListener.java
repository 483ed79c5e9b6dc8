/*
 * Forwards a click on one card view to the game activity, together with the fixed board index this
 * listener was created for.
 */
package com.teltarix.myABC.memory;

import android.view.View;

class CardClickListener implements View.OnClickListener {
	
	final Task_Memory activity;
	private final int cardIndex;
	
	CardClickListener(Task_Memory activity, int index){
		this.activity = activity;
		this.cardIndex = index;
	}

	@Override
	public void onClick(View v) {
		activity.onCardClicked(v, cardIndex);
	}

}
