/*
 * Level menu of one memory game. onCreate reads the game number from the "game" extra, 1 when it
 * is absent, and gives each of four levels a LevelClickListener and a ScoresClickListener carrying
 * level 1..4. showBestScore fills an inflated scores view from this device's ScoreTracker and puts
 * it into the overlay with a dismiss listener. It then requests the top scores through ServerApi
 * and hands the top-list views to a TopScoresHandler.
 */
package com.teltarix.myABC.memory;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.teltarix.demo.FullscreenHelper;
import com.teltarix.myABC.R;

/**
 * The four levels of one memory game (the "game" extra): a play button and a scores button each,
 * and close. The scores overlay shows this device's best time and moves for the level and today's
 * world top 3 from the score server.
 */
public class LevelsMemory extends Activity {

	/**
	 * Set from the extra in onCreate; ScoresClickListener reads it when a scores button is tapped.
	 */
	int gameType;

	/**
	 * Index i holds level i + 1; both arrays must keep the 4 entries the loop in onCreate reads.
	 */
	private static final int[] PLAY_IDS = { R.id.bt_memory_level1, R.id.bt_memory_level2,
			R.id.bt_memory_level3, R.id.bt_memory_level4 };
	private static final int[] SCORE_IDS = { R.id.bt_memory_scores1, R.id.bt_memory_scores2,
			R.id.bt_memory_scores3, R.id.bt_memory_scores4 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// requestFeature must come before setContentView, or Android throws.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.act_memory_levels);

		gameType = getIntent().getIntExtra("game", 1);
		((TextView) findViewById(R.id.tv_memory_game)).setText("Game " + gameType);

		// Each listener gets its level, i + 1, when it is created, so the buttons carry levels 1
		// to 4.
		for (int i = 0; i < 4; i++) {
			findViewById(PLAY_IDS[i]).setOnClickListener(new LevelClickListener(this, i + 1));
			findViewById(SCORE_IDS[i]).setOnClickListener(new ScoresClickListener(this, i + 1));
		}
		findViewById(R.id.iv_memory_levels_close).setOnClickListener(new LevelsFinishListener(this));
	}

	/** Shows the overlay with the best score of this device and asks the server for today's top 3. */
	void showBestScore(int game, int level) {
		RelativeLayout overlay = (RelativeLayout) findViewById(R.id.rl_memory_overlay);
		// The overlay is passed as parent only for layout params; with attachToRoot false the view
		// is added by addView below.
		ViewGroup content = (ViewGroup) getLayoutInflater().inflate(R.layout.act_memory_scores, overlay, false);

		// The tracker supplies the stored best for this game and level; bestMoves is printed with
		// two digits, so 7 shows as 07.
		ScoreTracker tracker = new ScoreTracker(this, game, level);
		((TextView) content.findViewById(R.id.tv_memory_level)).setText("Level " + level);
		((TextView) content.findViewById(R.id.tv_memory_best_time)).setText(tracker.getBestTimeText());
		((TextView) content.findViewById(R.id.tv_memory_best_moves)).setText(String.format("%02d", tracker.bestMoves));

		overlay.addView(content);
		overlay.setVisibility(View.VISIBLE);
		// A tap on the overlay goes to OverlayDismissListener, which gets both the overlay and
		// this content view.
		overlay.setOnClickListener(new OverlayDismissListener(this, overlay, content));

		RequestParams params = new RequestParams();
		// The server gets the game as "game" plus its number, e.g. "game2", and the level as text,
		// e.g. "3".
		params.put("game", "game" + game);
		params.put("level", String.valueOf(level));
		// The request goes out only after the overlay is visible, so the local best shows before
		// any answer arrives.
		ServerApi.get("", params, new TopScoresHandler(this,
				(TextView) content.findViewById(R.id.tv_memory_top_names),
				(TextView) content.findViewById(R.id.tv_memory_top_locations),
				(TextView) content.findViewById(R.id.tv_memory_top_moves),
				(TextView) content.findViewById(R.id.tv_memory_top_times),
				(TextView) content.findViewById(R.id.tv_memory_top_message)));
	}

	@Override
	public void onResume() {
		super.onResume();
		FullscreenHelper.applyImmersiveMode(this, R.id.lay_memory_levels);
	}
}
