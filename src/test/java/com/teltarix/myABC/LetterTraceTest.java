/*
 * Tests the letter tracing screen Task_Letra and supplies view helpers (adView, touch, draw,
 * pixels) that ConnectDotsTest also uses. A finger is put down once and then swept row by row
 * across the LetterView, with a frame drawn after each move. The view counts filledPixels, the
 * letter's pixels it has coloured, against totalPixels. Each one-second tick of the main looper
 * lets the activity show that share in tenths, rounded up, and set a score of 0 to 3 once it
 * reaches 7. The tests follow the whole path from MainAct through themes and index, the score
 * steps, the centring of a text letter, and what back and next return.
 */
package com.teltarix.myABC;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/**
 * Letter tracing (Task_Letra): the letter is coloured by touch, the timer scores it from 70 %.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LetterTraceTest {

	/** The ad banner stand-in under root, or null. */
	static AdView adView(View root) {
		// A depth-first search: root itself counts, then the children of a ViewGroup in order, and
		// the first AdView found wins; null if there is none.
		if (root instanceof AdView) return (AdView) root;
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			AdView a = adView(((ViewGroup) root).getChildAt(i));
			if (a != null) return a;
		}
		return null;
	}

	/**
	 * Unlike the touch in BabyPaintTest this draws nothing; callers draw whenever they need a
	 * frame.
	 */
	static void touch(View v, int action, float x, float y) {
		long t = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
		v.dispatchTouchEvent(e);
		e.recycle();
	}

	/** The view drawn as the screen draws it. */
	static Bitmap draw(View v) {
		// The bitmap takes the view's current size, so the view must already be laid out;
		// createBitmap rejects a width or height of 0.
		Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(b));
		return b;
	}

	static int[] pixels(Bitmap b) {
		int[] px = new int[b.getWidth() * b.getHeight()];
		// Row-major order, pixel (x, y) at index y * width + x, which the glyph bounds check
		// relies on when it splits an index into i % w and i / w.
		b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
		return px;
	}

	static int count(Bitmap b, int color) {
		int n = 0;
		for (int p : pixels(b)) {
			// Exact ARGB equality, so pixels blended with other colours are not counted.
			if (p == color) n++;
		}
		return n;
	}

	/** The finger, down since (1, 5), sweeps across the letter view at height y, drawn event by event. */
	static void sweep(LetterView lv, int y, boolean leftToRight) {
		// x runs 1, 11, 21 … up to the width; a right-to-left row maps i to width - i, so the
		// finger zigzags back and forth instead of jumping across the view between rows.
		for (int i = 1; i < lv.getWidth(); i += 10) {
			touch(lv, MotionEvent.ACTION_MOVE, leftToRight ? i : lv.getWidth() - i, y);
			draw(lv);
		}
	}

	static void tick() {
		// Advances the main looper's clock by one second and runs whatever was posted for that
		// time, such as the activity's timer.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	static int shownScore(Task_Letra a) {
		// The score label holds plain digits; parseInt throws on anything else.
		return Integer.parseInt(((TextView) a.findViewById(R.id.tVpuntuacion)).getText().toString());
	}

	static boolean checkShown(Task_Letra a) {
		// The check counts as shown when the letter layout has a second child.
		return ((ViewGroup) a.findViewById(R.id.lay_letra_letra)).getChildCount() == 2;
	}

	static Task_Letra start(Task task) {
		Intent i = new Intent(Robolectric.setupActivity(Activity.class), Task_Letra.class).putExtra("task", task);
		Task_Letra a = Robolectric.buildActivity(Task_Letra.class, i).setup().get();
		// One frame is drawn before the activity is returned, so every test starts from a view
		// that has already drawn itself once.
		draw(a.letterView);
		return a;
	}

	@Test
	public void traceFromMainScoresAndStartsTheNextLetter() {
		MainAct main = Screens.startMain();
		Screens.click(main, FirstSerieListener.class);
		Temas temas = Screens.next(main, Temas.class);
		Screens.click(temas, ThemeLaunchListener.class);
		Activity_Index index = Screens.next(temas, Activity_Index.class);
		LetterTaskView cell = (LetterTaskView) ((TableRow) index.findViewById(R.id.act_lis_r1)).getChildAt(0);
		touch(cell, MotionEvent.ACTION_DOWN, 20, 20);
		touch(cell, MotionEvent.ACTION_UP, 20, 20);
		Intent started = Screens.nextIntent(index, Task_Letra.class);
		Task task = started.getParcelableExtra("task");
		assertEquals("A", task.par1);
		// Registers the sound's data source, built from the package name and task.aud, with a 200
		// ms duration and no preparation delay, so the media player shadow can play it.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.teltarix.myABC/" + task.aud),
				new ShadowMediaPlayer.MediaInfo(200, 0));
		Task_Letra letra = Robolectric.buildActivity(Task_Letra.class, started).setup().get();

		// The ad stand-in sits at the top, centred; the letter square in the middle of the screen.
		View lay = letra.findViewById(R.id.lay_letra);
		AdView adView = adView(lay);
		assertEquals(0, adView.getTop());
		assertEquals(lay.getWidth() / 2, (adView.getLeft() + adView.getRight()) / 2, 1);
		LetterView lv = letra.letterView;
		int[] at = new int[2];
		lv.getLocationInWindow(at);
		// In window coordinates the letter view must be centred in lay, within one pixel each way.
		assertEquals((lay.getWidth() - lv.getWidth()) / 2, at[0], 1);
		assertEquals((lay.getHeight() - lv.getHeight()) / 2, at[1], 1);

		// The picture of the letter: its opaque pixels are what must be coloured.
		draw(lv);
		assertTrue(lv.totalPixels > 0);
		tick();
		assertEquals(0, shownScore(letra));
		// Before any colouring, the next view has no click listener of any kind.
		assertNull(Screens.withListener(letra.findViewById(R.id.tv_letra_next), Object.class));

		touch(lv, MotionEvent.ACTION_DOWN, 1, 5);
		for (int y = 5; y < lv.getHeight(); y += 20) {
			// Rows lie 20 px apart from y 5; rows 5, 45, 85 … go left to right, and rows 25, 65 …
			// go right to left.
			sweep(lv, y, y % 40 == 5);
		}
		touch(lv, MotionEvent.ACTION_UP, 1, 5);
		Bitmap shown = draw(lv);
		// The count the score rests on is the letter's pixels really coloured on the screen.
		assertEquals(count(shown, lv.highlightColor), lv.filledPixels);
		assertTrue(lv.filledPixels >= 0.9f * lv.totalPixels);
		tick();
		assertEquals(3, letra.score);
		assertTrue(checkShown(letra));
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(letra.sound).getState());

		Screens.click(letra, ProgressNextListener.class);
		assertTrue(letra.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(letra).getResultCode());
		assertEquals(3, shadowOf(letra).getResultIntent().getIntExtra("TASK_RESULT", 0));
		assertEquals("next", shadowOf(letra).getResultIntent().getStringExtra("action"));

		// The list keeps the stars and starts the next letter.
		Screens.returnResult(index, letra, started);
		assertEquals(3, index.taskList.get(0).result);
		// After the result comes back, the index itself starts the next letter task, whose par1 is
		// B.
		Task nextTask = Screens.nextIntent(index, Task_Letra.class).getParcelableExtra("task");
		assertEquals("B", nextTask.par1);
	}

	@Test
	public void scoreCountsFromSeventyPercentUpToThreePoints() {
		// A text letter (no picture); silenced, so no sound even though it has one.
		Robolectric.setupActivity(Activity.class).getSharedPreferences("setts", 0).edit().putBoolean("silence", true).commit();
		Task_Letra letra = start(new Task(1, 2, "7", null, 0, R.raw.li_a));
		assertNull(letra.sound);
		LetterView lv = letra.letterView;
		assertTrue(lv.totalPixels > 0);
		// The glyph stands in the middle of its square.
		int w = lv.getWidth(), minX = w, maxX = -1, minY = w, maxY = -1;
		int[] px = pixels(lv.buffer);
		for (int i = 0; i < px.length; i++) {
			if (px[i] != 0) {
				minX = Math.min(minX, i % w);
				maxX = Math.max(maxX, i % w);
				minY = Math.min(minY, i / w);
				maxY = Math.max(maxY, i / w);
			}
		}
		assertEquals(w - 1 - maxX, minX, 6);
		assertEquals(lv.getHeight() - 1 - maxY, minY, 6);

		boolean[] seen = new boolean[4];
		touch(lv, MotionEvent.ACTION_DOWN, 1, 5);
		for (int y = 5; y < lv.getHeight(); y += 20) {
			sweep(lv, y, y % 40 == 5);
			tick();
			int tenths = shownScore(letra);
			// Tenths are rounded up: 72 % gives 7.2, shown as 8.
			assertEquals((int) Math.ceil(lv.filledPixels * 10f / lv.totalPixels), tenths);
			// The score is the tenths minus 6, clamped to 0..3: 7 gives 1, 8 gives 2, 9 and 10
			// give 3.
			assertEquals(Math.max(0, Math.min(3, tenths - 6)), letra.score);
			// The check and the LetraBackListener both appear exactly when the tenths reach 7.
			assertEquals(tenths >= 7, checkShown(letra));
			assertEquals(tenths >= 7, Screens.withListener(letra.getWindow().getDecorView(), LetraBackListener.class) != null);
			seen[letra.score] = true;
		}
		// Colouring row by row passed through every score, 0 below 70 %, then 1, 2 and 3.
		assertTrue(seen[0] && seen[1] && seen[2] && seen[3]);
		assertEquals(3, letra.score);

		// Back after 70 %: the score, no action.
		Screens.click(letra, LetraBackListener.class);
		assertEquals(Activity.RESULT_OK, shadowOf(letra).getResultCode());
		assertEquals(3, shadowOf(letra).getResultIntent().getIntExtra("TASK_RESULT", 0));
		// Back after 70 % returns the score with an empty action, unlike the next button's "next".
		assertEquals("", shadowOf(letra).getResultIntent().getStringExtra("action"));
	}

	@Test
	public void leavingBeforeSeventyPercentReturnsNothing() {
		Task_Letra letra = start(new Task(1, 2, "A", null, R.drawable.up_a, 0));
		LetterView lv = letra.letterView;
		touch(lv, MotionEvent.ACTION_DOWN, 1, 5);
		// One sweep across the middle colours some of the letter but stays below 7 tenths.
		sweep(lv, lv.getHeight() / 2, true);
		touch(lv, MotionEvent.ACTION_UP, 1, 5);
		tick();
		int tenths = shownScore(letra);
		assertTrue(tenths > 0 && tenths < 7);
		assertEquals(0, letra.score);
		assertNull(Screens.withListener(letra.findViewById(R.id.tv_letra_next), Object.class));

		// Back below 70 % finishes the screen as cancelled, with no result intent.
		Screens.click(letra, BackClickListener.class);
		assertTrue(letra.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(letra).getResultCode());
		assertNull(shadowOf(letra).getResultIntent());
	}
}
