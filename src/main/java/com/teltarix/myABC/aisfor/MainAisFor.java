/*
 * Builds the letter menu. A full-screen activity creates one aisfor Task per drawable in
 * letterImages, pairing index i with letter 'A' + i. It adds an ImageView card for each to the
 * layout's GridLayout, and each card's LetterClickListener carries its index. Immersive mode is
 * applied after setContentView and again on every resume.
 */
package com.teltarix.myABC.aisfor;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.teltarix.demo.FullscreenHelper;
import com.teltarix.myABC.R;

/**
 * The A-is-for menu: one card per letter A..Z; a tap opens that letter in Task_Aisfor.
 */
public class MainAisFor extends Activity {

	/**
	 * Position i becomes letter 'A' + i, so the order must run A to Z; the 26 entries give A..Z.
	 */
	static final int letterImages[] = {
		R.drawable.ltr_a, R.drawable.ltr_b, R.drawable.ltr_c, R.drawable.ltr_d, R.drawable.ltr_e,
		R.drawable.ltr_f, R.drawable.ltr_g, R.drawable.ltr_h, R.drawable.ltr_i, R.drawable.ltr_j,
		R.drawable.ltr_k, R.drawable.ltr_l, R.drawable.ltr_m, R.drawable.ltr_n, R.drawable.ltr_o,
		R.drawable.ltr_p, R.drawable.ltr_q, R.drawable.ltr_r, R.drawable.ltr_s, R.drawable.ltr_t,
		R.drawable.ltr_u, R.drawable.ltr_v, R.drawable.ltr_w, R.drawable.ltr_x, R.drawable.ltr_y,
		R.drawable.ltr_z };

	/**
	 * Filled in onCreate, indexed like letterImages; LetterClickListener hands tasks[i] to the
	 * letter screen.
	 */
	Task tasks[];
	/**
	 * The card tapped last; LetterClickListener sets it before opening the letter.
	 */
	int currentIndex;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// requestFeature must come before setContentView, or Android throws.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.act_aisfor_main);

		FullscreenHelper.applyImmersiveMode(this, R.id.lay_aisfor_main);

		DisplayMetrics met = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(met);

		// Nine cards a row in three rows below the close button. Example: 1280x720 gives cards of
		// 128 with margins of 6.
		int cardSize = Math.min( met.widthPixels / 10, met.heightPixels / 4 );

		GridLayout grid = (GridLayout) findViewById(R.id.grid_aisfor_letters);

		tasks = new Task[letterImages.length];
		for ( int i = 0; i < letterImages.length; i++ )
		{
			// 'A' + i is an int, so the char cast is needed to reach the Task(char, int)
			// constructor; i = 2 gives 'C'.
			tasks[i] = new Task( (char)('A' + i), letterImages[i] );

			ImageView iv = new ImageView(this);
			iv.setImageResource( tasks[i].pic );
			iv.setOnClickListener( new LetterClickListener(this, i) );

			GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
			lp.width = cardSize;
			lp.height = cardSize;
			// Integer division gives each side cardSize / 20, so a card takes cardSize + 2 *
			// (cardSize / 20) in each direction.
			lp.setMargins( cardSize / 20, cardSize / 20, cardSize / 20, cardSize / 20 );
			grid.addView( iv, lp );
		}

		// The close image is wired after the cards, once the content view exists.
		findViewById(R.id.iv_aisfor_close).setOnClickListener( new CloseClickListener(this) );
	}

	@Override
	public void onResume() {
		super.onResume();
		FullscreenHelper.applyImmersiveMode(this, R.id.lay_aisfor_main);
	}
}
