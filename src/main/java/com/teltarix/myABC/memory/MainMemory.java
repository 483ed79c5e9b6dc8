/*
 * Menu of the three memory games. In a full-screen activity, the three game buttons get
 * Game1..Game3ClickListener and the close image gets MainFinishListener, each holding this
 * activity. Immersive mode is reapplied on every resume.
 */
package com.teltarix.myABC.memory;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.teltarix.demo.FullscreenHelper;
import com.teltarix.myABC.R;

/**
 * The memory menu: three games (pairs of one picture, a letter with a picture of its word,
 * triples), each opening its LevelsMemory, and close.
 */
public class MainMemory extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// requestFeature must come before setContentView, or Android throws.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.act_memory_main);

		findViewById(R.id.bt_memory_game1).setOnClickListener(new Game1ClickListener(this));
		findViewById(R.id.bt_memory_game2).setOnClickListener(new Game2ClickListener(this));
		findViewById(R.id.bt_memory_game3).setOnClickListener(new Game3ClickListener(this));
		findViewById(R.id.iv_memory_close).setOnClickListener(new MainFinishListener(this));
	}

	@Override
	public void onResume() {
		super.onResume();
		// Applied on every resume rather than once in onCreate, so returning from a game's screens
		// hides the bars again.
		FullscreenHelper.applyImmersiveMode(this, R.id.lay_memory_main);
	}
}
