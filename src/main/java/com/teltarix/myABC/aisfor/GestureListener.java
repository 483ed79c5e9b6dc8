/*
 * Turns gestures on the letter screen into Task_Aisfor actions. A horizontal fling moves to the
 * next or previous letter. A single tap plays the sound of the word card or letter view under the
 * finger. It reads the activity's cardViews, letterView, sdkVersion and card fields directly. Both
 * handlers return false.
 */
package com.teltarix.myABC.aisfor;

import android.os.Build;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class GestureListener extends GestureDetector.SimpleOnGestureListener {

	final Task_Aisfor taskActivity;
	
	GestureListener( Task_Aisfor activity ) {
		taskActivity = activity;
	}

	@Override public void onLongPress(MotionEvent ev) {
		return;
	}

	@Override public boolean onFling (MotionEvent ev1, MotionEvent ev2, float velocityX, float velocityY)
	{
	    // A left swipe needs the start x to exceed the end x by more than 120 and the horizontal
	    // speed to exceed 200; e.g. 400 to 250 at -900 gives 150 > 120 and 900 > 200, so
	    // nextLetter runs.
	    if (ev1.getX() - ev2.getX() > 120 && Math.abs(velocityX) > 200 )
	    {
	    	taskActivity.nextLetter();
	    } 
	    else if (ev2.getX() - ev1.getX() > 120 && Math.abs(velocityX) > 200 ) 
	    {
	    	taskActivity.previousLetter();
	    } 
	    else if (ev1.getY() - ev2.getY() > 120 && Math.abs(velocityY) > 200 ) {
	    } 
	    else if (ev2.getY() - ev1.getY() > 120 && Math.abs(velocityY) > 200 ) {
	    } else {
	    }
		return false;
	}

	@Override public boolean onSingleTapUp(MotionEvent ev) {
		
		int i = 0;
		
		for ( i = 0; i < taskActivity.cardViews.length; i++ )
		{
			View tempCard = taskActivity.cardViews[i];
			
			float dx,dy;
			
			// Before Honeycomb the code uses layout left and top, because getX and getY only exist
			// from that version on.
			if ( taskActivity.sdkVersion < Build.VERSION_CODES.HONEYCOMB )
			{
				dx = tempCard.getLeft();
				dy = tempCard.getTop();
			}
			else
			{
				dx = tempCard.getX();
				dy = tempCard.getY();
			}
			
			// The bounds test is inclusive on every edge, so a tap exactly on a card's border
			// counts as a hit.
			if ( dx <= ev.getX() && dy <= ev.getY() && (dx + tempCard.getWidth() >= ev.getX()) && (dy + tempCard.getHeight() >= ev.getY()) )
			{
				// cardViews[i] selects wordPlayers[i]; a null player or one already playing is
				// skipped, so repeated taps never restart a sound.
				if ( taskActivity.card.wordPlayers[i] != null && !taskActivity.card.wordPlayers[i].isPlaying() )
					taskActivity.card.wordPlayers[i].start();
			}
		}
		
		float dx,dy;
		
		if ( taskActivity.sdkVersion < Build.VERSION_CODES.HONEYCOMB )
		{
			dx = taskActivity.letterView.getLeft();
			dy = taskActivity.letterView.getTop();
		}
		else
		{
			dx = taskActivity.letterView.getX();
			dy = taskActivity.letterView.getY();
		}

		if ( dx <= ev.getX() && dy <= ev.getY() && (dx + taskActivity.letterView.getWidth() >= ev.getX()) && (dy + taskActivity.letterView.getHeight() >= ev.getY()) )
		{
			if ( taskActivity.card.letterPlayer != null && !taskActivity.card.letterPlayer.isPlaying() )
				taskActivity.card.letterPlayer.start();
		}
		
		return false;
	}	
}
