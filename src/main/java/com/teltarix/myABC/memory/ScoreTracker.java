/*
 * Counts moves and time for one game and level, and keeps the best time and fewest moves in the
 * scores preferences. The clock starts at the first addMove; recordResult stops it, updates the
 * bests, saves them and posts the result. A stored best of 0 means none yet.
 */
package com.teltarix.myABC.memory;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class ScoreTracker {

	/**
	 * 0 means the clock is not running.
	 */
	public long  startTime;
	public int elapsedSeconds;
	public int bestTime;
	
	public int bestMoves;
	public int moves;
	
	public int gameType;
	public int level;
	
	Activity activity;
	
	public ScoreTracker(Activity activity, int game, int lev){
		this.activity = activity;
		level = lev;
		gameType = game;
		reset();
		load();
	}
	
	/**
	 * Example: 125 seconds gives 2 minutes and 5 seconds, shown as 02'05".
	 */
	public static String formatTime(int elapsedSeconds){
		int minutes = elapsedSeconds/60;
		int seconds = elapsedSeconds - minutes * 60;
		return String.format("%02d'%02d\"", minutes, seconds);
	}
	
	public void load(){
		SharedPreferences sharedPref = activity.getSharedPreferences("scores", Context.MODE_PRIVATE);
		// Game 3 level 2 gives "L3_P2", so the keys are "L3_P2bt" and "L3_P2bm".
		String prefKey = "L"+gameType + "_P"+level;		
		bestTime  = sharedPref.getInt(prefKey+"bt", 0);		
		bestMoves = sharedPref.getInt(prefKey+"bm", 0);
	}
	
	
	public void addMove(){		
		moves++;
		if (startTime == 0) startTime = System.currentTimeMillis();
	}
	
	public void reset(){
		startTime = 0;
		elapsedSeconds = 0;
		moves = 0;
	}
	
	public void recordResult(){
		elapsedSeconds = (int)((System.currentTimeMillis() - startTime)/1000);
		startTime = 0;
		// A best of 0 counts as unset, so the first result always replaces it.
		if(elapsedSeconds < bestTime || bestTime == 0){
			bestTime = elapsedSeconds;
		}
		if(moves < bestMoves || bestMoves == 0){
			bestMoves = moves;
		}
		save();
		SharedPreferences sharedPref = activity.getSharedPreferences("setts", Context.MODE_PRIVATE);
		sharedPref.getString("initialSetting", null);
		postScore();
		
	}
	
	public String getBestTimeText(){		
		return formatTime(bestTime);
	}
	
	public String getElapsedText(){
		// While running, the time is computed live; afterwards the last recorded time is shown.
		if(startTime != 0){
			return formatTime((int)((System.currentTimeMillis() - startTime)/1000));
		}else{
			return formatTime(elapsedSeconds);
		}
	}
	
	void save(){
		String prefKey = "L"+gameType + "_P"+level;
		SharedPreferences sharedPref = activity.getSharedPreferences("scores", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPref.edit();
		editor.putInt(prefKey+"bt", bestTime);
		editor.putInt(prefKey+"bm", bestMoves);
		editor.commit();
	}
	
	void postScore(){
		new ScorePoster(activity).submitScore("game"+gameType, level, moves, elapsedSeconds);
	}
}
