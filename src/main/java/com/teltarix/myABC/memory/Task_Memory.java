/*
 * Sets up and drives one memory level. onCreate builds a MemoryBoard from the task's game type and
 * level, sizes square cards from the screen, adds one clickable View per card in rows and stores
 * each in board.cardViews. A tap reaches onCardClicked through CardClickListener; it turns the
 * card, counts a move and, when checkMatch reports no match, posts flipBack a second later on
 * resumeHandler. The same handler runs TimerUpdateTask from onResume and drops it in onPause, and
 * resetBoard removes any pending flipBack before restarting the board.
 */
package com.teltarix.myABC.memory;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.teltarix.demo.FullscreenHelper;
import com.teltarix.myABC.R;

/**
 * One memory level: the board's cards face down in rows x columns, turned by a tap. A miss turns
 * the turned cards back after a moment, a match keeps them; when all are matched the board's
 * ScoreTracker saves the best time and moves and posts the score. The scoreboard shows the time
 * and the moves while the screen is resumed.
 */
public class Task_Memory extends Activity {

	Task task;
	MemoryBoard board;

	Handler resumeHandler;
	Runnable resumeTask;
	Runnable flipBack;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.act_memory_task);

		task = getIntent().getParcelableExtra("task");
		// par1 must parse as an int, or onCreate throws NumberFormatException.
		board = new MemoryBoard(this, task.type, Integer.parseInt(task.par1));

		DisplayMetrics met = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(met);
		// A 4 dp margin; at density 2 that is 8 px.
		int margin = Math.round(4 * met.density);
		// the scoreboard bar above the board is 60dp high (act_memory_task)
		int bar = Math.round(60 * met.density);
		// Example at 1280x720, density 2, 4 columns and 3 rows: width 1280 / 4 - 16 = 304 and
		// height (720 - 120) / 3 - 16 = 184, so the cards are 184 square.
		int cardWidth = met.widthPixels / board.columns - 2 * margin;
		int cardHeight = (met.heightPixels - bar) / board.rows - 2 * margin;
		// The smaller side keeps the cards square and inside the screen in both directions.
		int size = Math.min(cardWidth, cardHeight);
		board.resize(size, size);

		LinearLayout boardLayout = (LinearLayout) findViewById(R.id.ll_memory_board);
		for (int r = 0; r < board.rows; r++) {
			LinearLayout row = new LinearLayout(this);
			row.setOrientation(LinearLayout.HORIZONTAL);
			for (int c = 0; c < board.columns; c++) {
				// Row-major index: card i sits in row i / columns and column i % columns, so
				// cardViews needs rows * columns slots.
				int i = r * board.columns + c;
				View card = new View(this);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
				params.setMargins(margin, margin, margin, margin);
				// Every card starts showing the card back.
				setCardImage(card, board.cardBack);
				card.setOnClickListener(new CardClickListener(this, i));
				board.cardViews[i] = card;
				row.addView(card, params);
			}
			boardLayout.addView(row);
		}

		findViewById(R.id.bt_memory_reset).setOnClickListener(new ResetClickListener(this));
		findViewById(R.id.iv_memory_finish).setOnClickListener(new TaskFinishListener(this));

		resumeHandler = new Handler();
		resumeTask = new TimerUpdateTask(this);
		// Each runnable is created once and reused, because removeCallbacks only removes the same
		// instance that was posted.
		flipBack = new FlipBackRunnable(this);
	}

	@SuppressLint("NewApi")
	private void setCardImage(View card, Bitmap image) {
		// setBackground exists only from API 16; older versions use setBackgroundDrawable.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			card.setBackgroundDrawable(new BitmapDrawable(getResources(), image));
		} else {
			card.setBackground(new BitmapDrawable(getResources(), image));
		}
	}

	/** Turns a face-down card while no miss is showing, counts the move and checks the turned cards. */
	void onCardClicked(View v, int index) {
		// Taps on a card not in state 1, or while the board is in state 3, are ignored, so tapping
		// a turned card counts no move.
		if (board.cardStates[index] != 1 || board.state == 3) {
			return;
		}
		board.cardStates[index] = 2;
		setCardImage(v, board.cards[index].bitmap);
		board.scoreKeeper.addMove();
		board.state = 2;
		if (!board.checkMatch()) {
			// flipBack runs on the main thread one second later, unless resetBoard removes it
			// first.
			resumeHandler.postDelayed(flipBack, 1000);
		}
	}

	/** Cancels a pending flip-back and deals a new board of the same game and level. */
	void resetBoard() {
		// Removed first, so a flip-back left over from the old board cannot run on the new one.
		resumeHandler.removeCallbacks(flipBack);
		board.restart();
	}

	void finishWithAction(String action) {
		Intent intent = new Intent();
		intent.putExtra("action", action);
		setResult(Activity.RESULT_OK, intent);
		finish();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Drops the pending timer update while paused; onResume posts resumeTask again.
		resumeHandler.removeCallbacks(resumeTask);
	}

	@Override
	public void onResume() {
		super.onResume();
		FullscreenHelper.applyImmersiveMode(this, R.id.lay_memory_task);
		// Posted on every resume, after onPause removed it, so only one timer update is queued at
		// a time.
		resumeHandler.post(resumeTask);
	}
}
