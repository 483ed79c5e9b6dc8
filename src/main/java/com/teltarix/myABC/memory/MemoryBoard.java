/*
 * Holds one memory game: the card at each board position, each position's face state, the grid
 * size for the game and level, and the score tracker. The constructor picks the grid, deals groups
 * of matching cards and shuffles them. resize must then load the bitmaps, and cardViews must be
 * filled by the caller before restart or flipBackSelected draw on them. checkMatch expects picked
 * positions to be marked 2 in cardStates; a miss sets state 3 until flipBackSelected, and a full
 * clear makes the tracker record and post the result.
 */
package com.teltarix.myABC.memory;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.View;

import com.teltarix.demo.BitmapUtils;
import com.teltarix.myABC.R;

import java.util.HashSet;
import java.util.Set;

public class MemoryBoard {
	
	// Card states: 1 = face down, 2 = selected, 3 = matched
	public SoundBitmapHolder[] cards;
	/**
	 * Parallel to cards: the entry at index i is the state of the card at position i.
	 */
	public int[]               cardStates;
	
	
	public int gameType;
	public int level;
	
	/**
	 * Number of distinct groups, not cards; in game 3 each group holds three cards.
	 */
	public int pairs;
	public int rows;
	public int columns;
	
	public Bitmap cardBack;
	
	public int cardsPerGroup;
	
	// Board state: 1 = not started, 2 = in progress, 3 = miss, 4 = all matched
	public int state;
	
	/**
	 * One view per board position, filled outside this class; restart and flipBackSelected draw on
	 * every selected or all entries, so each must be set first.
	 */
	public View[] cardViews;
	
	public ScoreTracker scoreKeeper;
	
	
	/**
	 * Remembered by resize so restart can reload the bitmaps at the same size.
	 */
	int width;
	int height;
	
	/**
	 * Always pairs times cardsPerGroup; for example game 3 level 4 gives 8 * 3 = 24 cards on an 8
	 * by 3 grid.
	 */
	public int cardCount;
	
	Activity activity;
	
	public MemoryBoard(Activity act, int game, int lev) {
		activity = act;
		// For games 1 and 2 the grid holds exactly 2 * pairs cards (level 4: 5 columns by 4 rows =
		// 20 = 10 pairs * 2); for game 3 the 3 rows times pairs columns hold 3 * pairs. An unknown
		// level leaves pairs at 0, so cardCount is 0 and all arrays are empty.
		switch (game){
		case 1:
		case 2:
			switch(lev){
			case 1:
				pairs      = 3;
				columns    = 3;
				rows       = 2;
				break;
			case 2:
				pairs      = 6;
				columns    = 6;
				rows       = 2;
				break;
			case 3:
				pairs      = 8;
				columns    = 8;
				rows       = 2;
				break;
			case 4:
				pairs      = 10;
				columns    = 5;
				rows       = 4;
				break;	
			default:
				break;
			}
			cardsPerGroup = 2;
			cardCount = cardsPerGroup * pairs;
			break;
		case 3:
			switch(lev){
			case 1:
				pairs      = 3;
				columns    = 3;
				rows       = 3;
				break;
			case 2:
				pairs      = 5;
				columns    = 5;
				rows       = 3;
				break;
			case 3:
				pairs      = 6;
				columns    = 6;
				rows       = 3;
				break;
			case 4:
				pairs      = 8;
				columns    = 8;
				rows       = 3;
				break;
			default:
				break;
			}
			cardsPerGroup = 3;
			cardCount = pairs * cardsPerGroup;
			break;
		default:
			break;
		}
		gameType = game;
		level = lev;
		
		cards = new SoundBitmapHolder[cardCount];
		
		cardStates = new int[cardCount];
		cardViews  = new View[cardCount];
		
		// Every card starts face down.
		for(int i=0; i < cardCount; i++){
			cardStates[i] = 1;
		}
		
		// Game 2 deals a letter card and a word card per group rather than two identical cards.
		switch (game){
		case 1:
			setupPairs();
			break;
		case 2:
			setupMixedCards();
			break;
		case 3:
			setupTriples();
			break;
		}
		
		scoreKeeper  = new ScoreTracker(activity, gameType, level);
		scoreKeeper.load();
		state = 1;
		
	}
	
	/**
	 * Plays the sound for the just-matched selection. In game 2 the two selected cards hold
	 * different sounds, so the first one found starts now and the second is chained to its
	 * completion; other games share one holder across the group, so the first selected card's
	 * sound is enough.
	 */
	private void playMatchSound(){
		MediaPlayer mPlayer = null;
		MediaPlayer mplayer2 = null;
		if(gameType == 2){			
			for(int i=0; i < cardCount; i++){
				if(cardStates[i] == 2){
					if(mPlayer == null){
						mPlayer = cards[i].mediaPlayer;
					}else{
						mplayer2 = cards[i].mediaPlayer;
					}
				}
			}
			if(mPlayer != null) mPlayer.start();
			// play the second card's sound after the first one ends
			if(mplayer2 != null) mPlayer.setOnCompletionListener(new ChainedSoundListener(this, mplayer2));
		}else{
			for(int i=0; i < cardCount; i++){
				if(cardStates[i] == 2){
					if(cards[i].mediaPlayer != null) cards[i].mediaPlayer.start();
					return;
				}
			}
		}
	}
	
	/**
	 * Picks pairs distinct letters by drawing from 26 and retrying on repeats (at most 10 are
	 * needed, so the loop ends), chooses one of four words for each, and puts the same holder in
	 * two consecutive slots before shuffling.
	 */
	public void setupPairs(){
		Set<Integer> used = new HashSet<Integer>();
		int t = 0;
		for(int i=0; i < pairs; i++){
			int index = 0;
			do{
				index = (int)(Math.random() * 26);
			}while(used.contains(index));
			used.add(index);
			int  wordNum = (int)(Math.random() * 4);
			// Adding 65 maps 0 to 25 onto the uppercase letters A to Z.
			LetterDeck deck = new LetterDeck(activity, Character.toChars(index + 65)[0]);
			
			deck.loadLetter();			
			SoundBitmapHolder c = new SoundBitmapHolder(activity, deck.words[wordNum], deck.cardImages[wordNum], 
					deck.wordSounds[wordNum]);
			
			cards[t++] = c;
			cards[t++] = c;	
		}
		shuffleCards();
	}
	
	/**
	 * Stores the card size and loads every face bitmap plus the shared back image at w by h.
	 */
	public void resize(int w, int h){
		height = h;
		width  = w;
		for(SoundBitmapHolder c:cards){
			c.loadBitmap(w, h);
		}
		cardBack = BitmapUtils.decodeScaledBitmap(activity, R.drawable.card_back, w, h);
	}

	/**
	 * Same dealing as setupPairs, but each chosen letter fills three consecutive slots with the
	 * same holder, for at most 8 letters.
	 */
	public void setupTriples(){
		Set<Integer> used = new HashSet<Integer>();
		int t = 0;
		for(int i=0; i < pairs; i++){
			int index = 0;
			do{
				index = (int)(Math.random() * 26);
			}while(used.contains(index));
			used.add(index);
			int  wordNum = (int)(Math.random() * 4);
			LetterDeck deck = new LetterDeck(activity, Character.toChars(index + 65)[0]);			
			deck.loadLetter();
			SoundBitmapHolder c = new SoundBitmapHolder(activity, deck.words[wordNum], deck.cardImages[wordNum], deck.wordSounds[wordNum]);			
			cards[t++] = c;
			cards[t++] = c;
			cards[t++] = c;	
		}
		shuffleCards();
	}
	
	/**
	 * Builds two different holders per letter, one with the letter's own image and sound and one
	 * with a word's image and sound; both are named by the letter, so checkMatch treats them as a
	 * match.
	 */
	public void setupMixedCards(){
		Set<Integer> used = new HashSet<Integer>();
		int t = 0;
		for(int i=0; i < pairs; i++){
			int index = 0;
			do{
				index = (int)(Math.random() * 26);
			}while(used.contains(index));
			used.add(index);
			int  wordNum = (int)(Math.random() * 4);
			LetterDeck deck = new LetterDeck(activity, Character.toChars(index + 65)[0]);			
			deck.loadLetter();		
			SoundBitmapHolder c1 = new SoundBitmapHolder(activity, Character.toString(deck.letter), deck.letterImage, deck.letterSound);
			SoundBitmapHolder c2 = new SoundBitmapHolder(activity, Character.toString(deck.letter),  deck.cardImages[wordNum], deck.wordSounds[wordNum]);			
			cards[t++] = c1;
			cards[t++] = c2;
		}
		shuffleCards();
	}
	
	/**
	 * Deals a new deck into the existing arrays, so cardCount stays the same. It also resets every
	 * position face down, reloads bitmaps at the remembered size, replaces the tracker with fresh
	 * counts, and redraws every view with the back image.
	 */
	@SuppressLint("NewApi")
	public void restart(){
		for(int i=0; i < cardCount; i++){
			cardStates[i] = 1;
		}
		switch (gameType){
		case 1:
			setupPairs();
			break;
		case 2:
			setupMixedCards();
			break;
		case 3:
			setupTriples();
			break;
		}
		resize(width, height);
		scoreKeeper  = new ScoreTracker(activity, gameType, level);
		scoreKeeper.load();
		state = 1;
		// Below API level 16 the older setBackgroundDrawable is used, since setBackground only
		// exists from that level on.
		int version = Build.VERSION.SDK_INT;
		for(int i=0; i < cardCount; i++){
			if(version < Build.VERSION_CODES.JELLY_BEAN){						
				cardViews[i].setBackgroundDrawable(new BitmapDrawable(activity.getResources(), cardBack));						
			}else{
				cardViews[i].setBackground(new BitmapDrawable(activity.getResources(), cardBack));
			}
		}
	}
	
	/**
	 * Four passes, each swapping every position with a random one (possibly itself); only the
	 * order changes, never which cards are present.
	 */
	public void shuffleCards(){
		for(int i=0; i < 4; i++){
			for(int r=0; r < cardCount; r++){
				int toOrder = (int)(Math.random() * cardCount);
				SoundBitmapHolder tmp = cards[toOrder];
				cards[toOrder] = cards[r];
				cards[r] = tmp;				
			}
		}
		
	}
	/**
	 * Looks at the positions in state 2. Returns true and changes nothing while the count differs
	 * from a full group, for example two picks in game 3 (2 != 3). Returns false only for a full
	 * group with differing names, after setting state 3. Otherwise it marks the group matched and
	 * returns true.
	 */
	public boolean checkMatch(){
		int count = 0;
		String matchName = "";
		boolean  noMatch = false;
		for(int i = 0; i < cardCount;i++){
			if(cardStates[i] == 2){
				count++;
				if(matchName.equals("")){
					matchName = cards[i].name;
					continue;
				}
				if(!matchName.equals(cards[i].name)){
					noMatch = true;
				}
			}					
		}
		if(count != cardsPerGroup){
			return true;
		}		
		if(count == cardsPerGroup && noMatch){
			state = 3;
			return false;
		}
		// The sound must play before the states change, since playMatchSound finds the cards by
		// state 2.
		playMatchSound();
		for(int i = 0; i < cardCount;i++){
			if(cardStates[i] == 2){
				cardStates[i] = 3;
			}
		}
		state = 4; // all matched unless some card is still unmatched
		// Any card not yet matched drops the board back to in progress.
		for(int i = 0; i < cardCount;i++){
			if(cardStates[i] != 3){
				state = 2;
			}
		}
		// The result is recorded only once, when the last group is matched.
		if(state == 4){
			scoreKeeper.recordResult();
		}
		return true;
	}
	
	/**
	 * Turns every selected card face down and redraws it with the back image; a miss (state 3)
	 * returns to in progress, and other board states are kept.
	 */
	@SuppressLint("NewApi")
	public void flipBackSelected(){
		int version = Build.VERSION.SDK_INT;
		for(int i = 0; i < cardCount;i++){
			if(cardStates[i] == 2){
				cardStates[i] = 1;
				if(version < Build.VERSION_CODES.JELLY_BEAN){						
					cardViews[i].setBackgroundDrawable(new BitmapDrawable(activity.getResources(), cardBack));						
				}else{
					cardViews[i].setBackground(new BitmapDrawable(activity.getResources(), cardBack));
				}
			}			
		}
		if(state == 3) state = 2;
	}
	
}
