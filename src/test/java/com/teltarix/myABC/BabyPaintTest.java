/*
 * Exercises the baby paint screen under Robolectric with native graphics, feeding real
 * MotionEvents to the canvas view and reading pixels back from its bitmap. Small helpers build
 * strokes and ruler drags out of single touch events, and touch also runs a drawing pass on the
 * PaintView after each event, as a frame would. The tests open the screen from MainAct, paint,
 * change colour or brush size, clear, and leave through the back button or the back key. They then
 * check the PNG sent back in the result intent and that the picture comes back on the next visit.
 */
package com.teltarix.myABC;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Baby paint, opened from MainAct's paint button: colours, brush size ruler, clear and the
 * picture kept for the next visit.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BabyPaintTest {

	/**
	 * Equals the second entry of the colour table below; colour button 2 starts pressed, so
	 * strokes made without picking a colour are checked against this value.
	 */
	static final int BLUE = Color.parseColor("#0C9FE8");

	/**
	 * Clicks the view on main that carries an OpenPaintListener and returns the ActBabypaint that
	 * Screens.next yields for main after that click.
	 */
	static ActBabypaint open(MainAct main) {
		Screens.click(main, OpenPaintListener.class);
		return Screens.next(main, ActBabypaint.class);
	}

	/** A real touch event through the view's touch listener, the view then drawn as a frame would. */
	static void touch(View v, int action, float x, float y) {
		long t = SystemClock.uptimeMillis();
		// Down time and event time are the same instant and the meta state is 0; the event comes
		// from the MotionEvent pool, so it is recycled once dispatched.
		MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
		v.dispatchTouchEvent(e);
		e.recycle();
		// The frame goes into a throwaway bitmap of the view's size, while the tests read the
		// view's own bitmap field; this only runs the drawing pass that follows each event.
		if (v instanceof PaintView) {
			v.draw(new Canvas(Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888)));
		}
	}

	static void stroke(PaintView v, float x0, float x1, float y) {
		touch(v, MotionEvent.ACTION_DOWN, x0, y);
		// Moves come every 20 px while they stay within x1, then the up lands on x1; a stroke from
		// 100 to 300 sends a down, ten moves at 120 through 300, and an up.
		for (float x = x0 + 20; x <= x1; x += 20) {
			touch(v, MotionEvent.ACTION_MOVE, x, y);
		}
		touch(v, MotionEvent.ACTION_UP, x1, y);
	}

	/** Drags the ruler's handle by dy screen pixels in small steps. */
	static void drag(View handle, float dy) {
		// y is kept in screen coordinates and turned into handle-local coordinates by subtracting
		// at[1]; at[1] is read again before each move because the handle shifts as it is dragged.
		int[] at = new int[2];
		handle.getLocationOnScreen(at);
		float x = handle.getWidth() / 2f, y = at[1] + handle.getHeight() / 2f;
		touch(handle, MotionEvent.ACTION_DOWN, x, y - at[1]);
		// There are |dy| steps of one pixel each, in the sign of dy, so -300 gives 300 upward
		// moves; a dy of 0 sends only a down and an up at the centre.
		for (int i = 0; i < Math.abs(dy); i++) {
			y += Math.signum(dy);
			handle.getLocationOnScreen(at);
			touch(handle, MotionEvent.ACTION_MOVE, x, y - at[1]);
		}
		touch(handle, MotionEvent.ACTION_UP, x, y - at[1]);
	}

	/** Painted (non-white) pixels in column x of the canvas. */
	static int paintedHeight(Bitmap b, int x) {
		int n = 0;
		for (int y = 0; y < b.getHeight(); y++) {
			if (b.getPixel(x, y) != Color.WHITE) {
				n++;
			}
		}
		return n;
	}

	static boolean allWhite(Bitmap b) {
		// Only every fourth pixel in each direction is sampled, so a mark that falls entirely
		// between sampled rows or columns goes unseen.
		for (int y = 0; y < b.getHeight(); y += 4) {
			for (int x = 0; x < b.getWidth(); x += 4) {
				if (b.getPixel(x, y) != Color.WHITE) {
					return false;
				}
			}
		}
		return true;
	}

	static int pressed(TextView button) {
		// The resource id the button's current background was created from, which tells the
		// pressed drawables (ending in d) from the unpressed ones (ending in u).
		return shadowOf(button.getBackground()).getCreatedFromResId();
	}

	@Test
	public void paintFromMainKeepsThePictureForTheNextVisit() {
		MainAct main = Screens.startMain();
		ActBabypaint paint = open(main);
		Bitmap picture = paint.canvas.bitmap;
		// A fresh canvas is wider than 300 px and entirely white, so the stroke from 100 to 300
		// fits within it.
		assertTrue(picture.getWidth() > 300 && allWhite(picture));
		assertEquals(R.drawable.bbp_col2d, pressed(paint.colorBtn2));

		stroke(paint.canvas, 100, 300, 150);
		// Every tenth pixel along the stroke row must be blue, which covers the ends at 100 and
		// 300 as well.
		for (int x = 100; x <= 300; x += 10) {
			assertEquals(BLUE, picture.getPixel(x, 150));
		}

		Screens.click(paint, PaintBackListener.class);
		assertTrue(paint.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(paint).getResultCode());
		byte[] png = shadowOf(paint).getResultIntent().getByteArrayExtra("image");
		assertNotNull(BitmapFactory.decodeByteArray(png, 0, png.length));
		// Hands the paint result back to main; only then does a new visit find the picture, blue
		// on the stroke row at y 150 and still white at y 300.
		Screens.returnResult(main, paint, paint.getIntent());

		Bitmap again = open(main).canvas.bitmap;
		assertEquals(BLUE, again.getPixel(200, 150));
		assertEquals(Color.WHITE, again.getPixel(200, 300));
	}

	@Test
	public void eachColourButtonPaintsItsColourAndAloneShowsPressed() {
		ActBabypaint paint = open(Screens.startMain());
		TextView[] buttons = {paint.colorBtn1, paint.colorBtn2, paint.colorBtn3, paint.colorBtn4,
				paint.colorBtn5, paint.colorBtn6};
		int[] up = {R.drawable.bbp_col1u, R.drawable.bbp_col2u, R.drawable.bbp_col3u,
				R.drawable.bbp_col4u, R.drawable.bbp_col5u, R.drawable.bbp_col6u};
		int[] down = {R.drawable.bbp_col1d, R.drawable.bbp_col2d, R.drawable.bbp_col3d,
				R.drawable.bbp_col4d, R.drawable.bbp_col5d, R.drawable.bbp_col6d};
		String[] colours = {"#FA89E9", "#0C9FE8", "#33AB0D", "#FA9507", "#FF1C03", "#FFFFFF"};
		// The blue stroke underneath is what makes the last button testable: its white dab at x
		// 600 would look the same as an unpainted canvas.
		stroke(paint.canvas, 50, 650, 350);
		for (int i = 0; i < 6; i++) {
			buttons[i].performClick();
			for (int j = 0; j < 6; j++) {
				// After each click exactly one button shows its pressed drawable, the one clicked.
				assertEquals(j == i ? down[j] : up[j], pressed(buttons[j]));
			}
			// Dabs land at x 100, 200 … 600, all inside the stroke's 50 to 650 span.
			int x = 100 + 100 * i;
			touch(paint.canvas, MotionEvent.ACTION_DOWN, x, 350);
			touch(paint.canvas, MotionEvent.ACTION_UP, x, 350);
			assertEquals(Color.parseColor(colours[i]), paint.canvas.bitmap.getPixel(x, 350));
		}
	}

	@Test
	public void higherOnTheRulerPaintsBiggerWithinThePencilSizes() {
		ActBabypaint paint = open(Screens.startMain());
		View handle = paint.rulerLayout.getChildAt(0);
		int min = paint.getResources().getDimensionPixelSize(R.dimen.pincelMin);
		int max = paint.getResources().getDimensionPixelSize(R.dimen.pincelMax);
		Bitmap b = paint.canvas.bitmap;

		// The moves are cumulative: the first dab uses the starting size, the second comes after
		// 300 px up, the third after 600 px down, which ends 300 px below the start.
		int[] sizes = new int[3];
		float[] moves = {0, -300, 600};
		for (int i = 0; i < 3; i++) {
			drag(handle, moves[i]);
			// Dabs stand 200 px apart, at x 150, 350 and 550, so each column measures one dab
			// alone.
			int x = 150 + 200 * i;
			touch(paint.canvas, MotionEvent.ACTION_DOWN, x, 250);
			touch(paint.canvas, MotionEvent.ACTION_UP, x, 250);
			sizes[i] = paintedHeight(b, x);
			// The column height is the dab's diameter; the bounds treat pincelMin and pincelMax as
			// radii, with two pixels of slack at either end.
			assertTrue("diameter " + sizes[i], sizes[i] >= 2 * min - 2 && sizes[i] <= 2 * max + 2);
		}
		assertTrue(sizes[1] > sizes[0] && sizes[0] > sizes[2]);
	}

	@Test
	public void clearPaintsWhiteAndTheBackKeyReturnsThePicture() {
		ActBabypaint paint = open(Screens.startMain());
		stroke(paint.canvas, 100, 300, 150);
		Screens.click(paint, PaintClearListener.class);
		assertTrue(allWhite(paint.canvas.bitmap));

		// The second stroke, on a different row, shows that the image sent back holds painting
		// made after the clear but not before it.
		stroke(paint.canvas, 100, 300, 200);
		paint.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(Activity.RESULT_OK, shadowOf(paint).getResultCode());
		byte[] png = shadowOf(paint).getResultIntent().getByteArrayExtra("image");
		Bitmap sent = BitmapFactory.decodeByteArray(png, 0, png.length);
		assertEquals(BLUE, sent.getPixel(200, 200));
		assertEquals(Color.WHITE, sent.getPixel(200, 150));
	}
}
