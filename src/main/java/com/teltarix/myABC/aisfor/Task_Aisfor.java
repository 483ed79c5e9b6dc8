/*
 * Runs one letter's screen. onCreate sizes a letter image and four picture-and-word cards in
 * pixels from the display, wires touch, arrow and back handlers, then shows the letter from the
 * "task" extra. showLetter is the only path that changes the letter: it releases the old
 * LetterSet's media players before replacing it, so only one set of players is held, and onDestroy
 * releases the last. The cards are placed with absolute margins in one FrameLayout.
 */
package com.teltarix.myABC.aisfor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.GestureDetector;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltarix.demo.FullscreenHelper;
import com.teltarix.myABC.R;

/**
 * Shows one letter with its four word cards. Taps play sounds, swipes and the arrows move
 * through A..Z.
 */
public class Task_Aisfor extends Activity {

	/**
	 * The letter on show; nextLetter and previousLetter replace it with a freshly filled set.
	 */
	LetterSet card;
	ImageView letterView;
	/**
	 * Direct children of the touched layout, so GestureListener can hit-test them with getX/getY.
	 */
	View cardViews[];
	ImageView cardImages[];
	TextView cardWords[];
	GestureDetector gestureDetector;
	int sdkVersion;

	/**
	 * Hands the action back to MainAisFor and closes the letter.
	 */
	void finishWithAction(String action)
	{
		// The result is RESULT_OK whatever the action, including the empty one the back button
		// sends.
		Intent intent = new Intent();
		intent.putExtra("action", action);
		setResult(Activity.RESULT_OK, intent);
		finish();
	}

	/**
	 * Z is the last letter; past it nothing changes.
	 */
	void nextLetter()
	{
		// card.letter + 1 is an int, so the cast back to char is needed; from 'Y' this shows 'Z'.
		if ( card.letter < 'Z' )
			showLetter( (char)(card.letter + 1) );
	}

	/**
	 * A is the first letter; before it nothing changes.
	 */
	void previousLetter()
	{
		// From 'B' this shows 'A'; the cast turns the int difference back into a char.
		if ( card.letter > 'A' )
			showLetter( (char)(card.letter - 1) );
	}

	/**
	 * Fills a new LetterSet (with new players) and shows its letter, pictures and words.
	 */
	void showLetter( char letter )
	{
		// card is null only on the first call, from onCreate, when there are no players yet.
		if ( card != null )
			releaseSounds();

		card = new LetterSet( this, letter );
		// loadLetter fills letterImage, wordImages and words, which the lines below read, so it
		// must run first.
		card.loadLetter();

		letterView.setImageResource( card.letterImage );
		// The loop runs over cardViews.length, which is 4, so the LetterSet's wordImages and words
		// need at least four entries.
		for ( int i = 0; i < cardViews.length; i++ )
		{
			cardImages[i].setImageResource( card.wordImages[i] );
			cardWords[i].setText( card.words[i] );
		}
	}

	void releaseSounds()
	{
		// Either player may be null and is skipped; released players are not used again, because
		// showLetter builds a new LetterSet next.
		if ( card.letterPlayer != null )
			card.letterPlayer.release();
		for ( int i = 0; i < card.wordPlayers.length; i++ )
			if ( card.wordPlayers[i] != null )
				card.wordPlayers[i].release();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// requestFeature must come before setContentView, or Android throws.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.act_aisfor_task);

		sdkVersion = android.os.Build.VERSION.SDK_INT;

		// The extra must be present, since task.letter is read at the end of onCreate.
		Task task = getIntent().getParcelableExtra("task");

		DisplayMetrics met = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(met);
		int screenWidth = met.widthPixels;
		int screenHeight = met.heightPixels;

		// Called after setContentView so lay_aisfor_task exists.
		FullscreenHelper.applyImmersiveMode(this, R.id.lay_aisfor_task);

		// The bottom sixth holds the arrows. The letter sits on the left, the cards in a 2x2 grid
		// on its right. Example: 1280x720 gives pad 36, letter 512 and cards 246.
		int band = screenHeight / 6;
		int pad = screenHeight / 20;
		// The letter is square and capped at 40% of the width; at 1280x720 the cap of 512 wins
		// over 528.
		int letterSize = Math.min( screenHeight - band - 2 * pad, (int)(screenWidth * 0.4f) );
		int cardSize = Math.min( (screenWidth - letterSize - 4 * pad) / 2, (screenHeight - band - 3 * pad) / 2 );

		FrameLayout layout = (FrameLayout) findViewById(R.id.lay_aisfor_task);

		letterView = (ImageView) findViewById(R.id.iv_aisfor_letter);
		// The letter is centred vertically above the arrow band: (720 - 120 - 512) / 2 = 44 at
		// 1280x720.
		letterView.setLayoutParams( place( letterSize, letterSize, pad, (screenHeight - band - letterSize) / 2 ) );

		cardViews = new View[4];
		cardImages = new ImageView[4];
		cardWords = new TextView[4];
		for ( int i = 0; i < 4; i++ )
		{
			LinearLayout ll = new LinearLayout(this);
			ll.setOrientation(LinearLayout.VERTICAL);

			cardImages[i] = new ImageView(this);
			// Height 0 with weight 1 lets the picture take whatever height the word leaves in the
			// card.
			ll.addView( cardImages[i], new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f ) );

			cardWords[i] = new TextView(this);
			cardWords[i].setGravity(Gravity.CENTER);
			cardWords[i].setTextColor(Color.BLACK);
			// The word's text size is an eighth of the card in pixels: 246 / 8 = 30.75 px at
			// 1280x720.
			cardWords[i].setTextSize( TypedValue.COMPLEX_UNIT_PX, cardSize / 8f );
			ll.addView( cardWords[i], new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT ) );

			// i % 2 picks the column and i / 2 the row, so the cards run top-left, top-right,
			// bottom-left, bottom-right. At 1280x720 the right column starts at 512 + 72 + 282 =
			// 866 and the bottom row at 36 + 282 = 318.
			layout.addView( ll, place( cardSize, cardSize, letterSize + 2 * pad + (i % 2) * (cardSize + pad), pad + (i / 2) * (cardSize + pad) ) );
			// The LinearLayout itself is stored, as it is the child that was added to the layout.
			cardViews[i] = ll;
		}

		gestureDetector = new GestureDetector( this, new GestureListener(this) );
		layout.setOnTouchListener( new TaskTouchListener(this) );

		findViewById(R.id.iv_aisfor_next).setOnClickListener( new NextClickListener(this) );
		findViewById(R.id.iv_aisfor_prev).setOnClickListener( new PreviousClickListener(this) );
		findViewById(R.id.iv_aisfor_back).setOnClickListener( new BackClickListener(this) );

		// Shown last, since showLetter writes into letterView and the card views built above.
		showLetter( task.letter );
	}

	/**
	 * Pins a view of width x height at left and top pixel margins from the top-left corner of a
	 * FrameLayout.
	 */
	private static FrameLayout.LayoutParams place( int width, int height, int left, int top )
	{
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams( width, height, Gravity.TOP | Gravity.LEFT );
		lp.leftMargin = left;
		lp.topMargin = top;
		return lp;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The null check covers a destroy that comes before any letter was shown.
		if ( card != null )
			releaseSounds();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reapplied on every resume, so the bars are hidden again when the screen comes back.
		FullscreenHelper.applyImmersiveMode(this, R.id.lay_aisfor_task);
	}
}
