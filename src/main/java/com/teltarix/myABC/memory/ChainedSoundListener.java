/*
 * When one media player finishes, starts a second player, so two sounds play one after the other
 * instead of overlapping.
 */
package com.teltarix.myABC.memory;

import android.media.MediaPlayer;

class ChainedSoundListener implements MediaPlayer.OnCompletionListener {
	
	final MemoryBoard board;
	private final MediaPlayer player;
	
	ChainedSoundListener(MemoryBoard board, MediaPlayer player){
		this.board = board;
		this.player = player;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		player.start();
	}

}
