/*
 * Drives the connect-the-dots screen with real touch events, reading dot positions from the view's
 * dots list and checking frames drawn with LetterTraceTest's helpers. A drag is accepted only if
 * it starts on the last joined dot (dot 0 at the start) and then passes over the next dot in
 * order. Each joined dot turns JOINED; once all are joined the view's state is 3. Further frames
 * then reveal the background picture from the centre outwards until the state is 4. The tests
 * reach the screen from MainAct through the index, start it directly from a Task, and check the ad
 * position for each Task and the result that comes back.
 */
package com.teltarix.myABC;

import static com.teltarix.myABC.LetterTraceTest.adView;
import static com.teltarix.myABC.LetterTraceTest.draw;
import static com.teltarix.myABC.LetterTraceTest.pixels;
import static com.teltarix.myABC.LetterTraceTest.touch;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TableRow;

import com.google.android.gms.ads.AdView;
import com.teltarix.myABC.dots.ScaledPoint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * Connect the dots (ConDotsActivity): join the dots in order, the picture is revealed, result 3.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConnectDotsTest {

	/**
	 * The colour of a joined dot; the line between two joined dots is checked on its RGB bits
	 * only, with alpha masked off.
	 */
	static final int JOINED = 0xFFFF00FF;

	static ScaledPoint dot(ConnectDotsView v, int i) {
		// Each element is cast to ScaledPoint, whose pixelX and pixelY give the dot's centre in
		// view pixels.
		return (ScaledPoint) v.dots.get(i);
	}

	/** The finger moves in small steps from where it is to dot i. */
	static void dragTo(ConnectDotsView v, int i) {
		ScaledPoint p = dot(v, i);
		// The drag starts from the view's last recorded touch position and reaches the dot in
		// eight equal steps; from (0, 0) to (80, 40) it moves through (10, 5), (20, 10) … (80,
		// 40), the last step landing exactly on the dot.
		float x0 = v.touchX, y0 = v.touchY;
		for (int s = 1; s <= 8; s++) {
			touch(v, MotionEvent.ACTION_MOVE, x0 + (p.pixelX - x0) * s / 8, y0 + (p.pixelY - y0) * s / 8);
		}
	}

	static void press(ConnectDotsView v, int i) {
		// A down and then a move on the same point; the view's state afterwards is 2 if this dot
		// may start a drag and 1 if not.
		touch(v, MotionEvent.ACTION_DOWN, dot(v, i).pixelX, dot(v, i).pixelY);
		touch(v, MotionEvent.ACTION_MOVE, dot(v, i).pixelX, dot(v, i).pixelY);
	}

	static int pixelAt(ConnectDotsView v, int i) {
		// Draws a fresh frame and samples it at dot i's centre.
		return draw(v).getPixel(dot(v, i).pixelX, dot(v, i).pixelY);
	}

	static ConDotsActivity start(Task task) {
		// A bare Activity is set up only to supply a Context for the Intent; setup then takes
		// ConDotsActivity through create, start and resume.
		Intent i = new Intent(Robolectric.setupActivity(Activity.class), ConDotsActivity.class).putExtra("task", task);
		return Robolectric.buildActivity(ConDotsActivity.class, i).setup().get();
	}

	@Test
	public void joinDotsFromMainRevealsThePicture() {
		MainAct main = Screens.startMain();
		Screens.click(main, OpenIndexListener.class);
		Activity_Index index = Screens.next(main, Activity_Index.class);
		// The first cell of row r1 must be a PictureTaskView; tapping it makes the index start
		// ConDotsActivity with the intent that is reused below.
		View cell = ((TableRow) index.findViewById(R.id.act_lis_r1)).getChildAt(0);
		assertTrue(cell instanceof PictureTaskView);
		touch(cell, MotionEvent.ACTION_DOWN, 20, 20);
		touch(cell, MotionEvent.ACTION_UP, 20, 20);
		Intent started = Screens.nextIntent(index, ConDotsActivity.class);
		ConDotsActivity dots = Robolectric.buildActivity(ConDotsActivity.class, started).setup().get();

		// The owl's task says UL: the ad stand-in in the upper left corner.
		AdView ad = adView(dots.getWindow().getDecorView());
		assertEquals(0, ad.getLeft());
		assertEquals(0, ad.getTop());

		ConnectDotsView v = dots.dotsView;
		assertEquals(6, v.dots.size());
		Bitmap before = draw(v);
		// Before any touch, dot 0 shows this fixed colour, not JOINED.
		assertEquals(0xFF759106, before.getPixel(dot(v, 0).pixelX, dot(v, 0).pixelY));
		press(v, 0);
		// Each dot turns JOINED as soon as the finger reaches it, and the state goes to 3 only
		// once the last of the six is joined.
		for (int i = 1; i < v.dots.size(); i++) {
			dragTo(v, i);
			assertEquals(JOINED, pixelAt(v, i));
		}
		assertEquals(3, v.state);

		// The reveal grows from the middle: first the centre shows the picture, then all of it.
		int cx = v.getWidth() / 2, cy = v.getHeight() / 2;
		Bitmap frame = draw(v);
		// In the first frame after completion the centre already matches the background picture
		// and differs from the original frame, while the corner at (1, 1) does not match yet.
		assertNotEquals(before.getPixel(cx, cy), frame.getPixel(cx, cy));
		assertEquals(v.backgroundBitmap.getPixel(cx, cy), frame.getPixel(cx, cy));
		assertNotEquals(v.backgroundBitmap.getPixel(1, 1), frame.getPixel(1, 1));
		// At most 30 frames are drawn while the state stays 3, so the test fails instead of
		// looping forever if the reveal never ends.
		for (int n = 0; v.state == 3 && n < 30; n++) {
			frame = draw(v);
		}
		assertEquals(4, v.state);
		assertArrayEquals(pixels(v.backgroundBitmap), pixels(draw(v)));

		// A touch now ends the task with 3 points, which the list keeps.
		touch(v, MotionEvent.ACTION_DOWN, cx, cy);
		assertTrue(dots.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(dots).getResultCode());
		assertEquals(3, shadowOf(dots).getResultIntent().getIntExtra("TASK_RESULT", 0));
		// Hands the result back to the index, which records 3 as the result of its first task.
		Screens.returnResult(index, dots, started);
		assertEquals(3, index.taskList.get(0).result);
	}

	@Test
	public void onlyTheNextDotJoinsAndBackBeforeTheEndReturnsNothing() {
		ConDotsActivity dots = start(new Task(1, 3, "3", "UL", R.drawable.dots_owl, 0));
		ConnectDotsView v = dots.dotsView;
		// The colour at dot 2 before it is joined, to show later that skipping ahead leaves it
		// unchanged.
		int free = pixelAt(v, 2);

		// A drag must start on dot 1.
		press(v, 1);
		assertEquals(1, v.state);
		touch(v, MotionEvent.ACTION_UP, 0, 0);

		press(v, 0);
		assertEquals(2, v.state);
		// Dot 3 while dot 2 is next: nothing.
		dragTo(v, 2);
		// Passing over dot 2 while dot 1 is next changes nothing: nextDot stays 1.
		assertEquals(1, v.nextDot);
		assertEquals(free, pixelAt(v, 2));
		dragTo(v, 1);
		assertEquals(2, v.nextDot);
		assertEquals(JOINED, pixelAt(v, 1));
		ScaledPoint a = dot(v, 0), b = dot(v, 1);
		// The midpoint between dots 0 and 1 shows the line joining them.
		assertEquals(0xFF00FF, draw(v).getPixel((a.pixelX + b.pixelX) / 2, (a.pixelY + b.pixelY) / 2) & 0xFFFFFF);

		// Lifted: the next drag goes on from the last joined dot, not from the next one.
		touch(v, MotionEvent.ACTION_UP, 0, 0);
		// After lifting, dot 2, the next dot, cannot start a drag (state 1); dot 1, the last
		// joined dot, can.
		press(v, 2);
		assertEquals(1, v.state);
		touch(v, MotionEvent.ACTION_UP, 0, 0);
		press(v, 1);
		dragTo(v, 2);
		assertEquals(3, v.nextDot);
		assertEquals(JOINED, pixelAt(v, 2));

		// The restart button before the end finishes the screen as cancelled, with no result
		// intent.
		Screens.click(dots, RestartListener.class);
		assertTrue(dots.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(dots).getResultCode());
		assertNull(shadowOf(dots).getResultIntent());
	}

	@Test
	public void aStoppedDotsScreenDrawsAndFinishesWhenItComesBack() {
		Intent i = new Intent(Robolectric.setupActivity(Activity.class), ConDotsActivity.class)
				.putExtra("task", new Task(1, 3, "1", "NO", R.drawable.fat_duck_rs, 0));
		ActivityController<ConDotsActivity> screen = Robolectric.buildActivity(ConDotsActivity.class, i).setup();
		// A stop and a restart before any play must leave the view drawing and accepting touches
		// normally.
		screen.pause().stop().restart().start().resume();
		ConnectDotsView v = screen.get().dotsView;
		press(v, 0);
		for (int n = 1; n < v.dots.size(); n++) {
			dragTo(v, n);
			assertEquals(JOINED, pixelAt(v, n));
		}
		assertEquals(3, v.state);
		screen.pause().stop().destroy();
		// Destroying the screen recycles the view's dotsBitmap.
		assertTrue(v.dotsBitmap.isRecycled());
	}

	@Test
	public void adFollowsPar2AndBackAfterTheEndReturnsThree() {
		ConDotsActivity none = start(new Task(1, 3, "1", "NO", R.drawable.fat_duck_rs, 0));
		// A Task with "NO" shows no ad view at all.
		assertNull(adView(none.getWindow().getDecorView()));

		ConDotsActivity dots = start(new Task(2, 3, "2", "DC", R.drawable.dog, 0));
		View root = dots.findViewById(R.id.ly_dots_bg);
		AdView ad = adView(root);
		// With "DC" the ad sits at the bottom of the screen's root layout, centred within one
		// pixel.
		assertEquals(root.getHeight(), ad.getBottom());
		assertEquals(root.getWidth() / 2, (ad.getLeft() + ad.getRight()) / 2, 1);

		ConnectDotsView v = dots.dotsView;
		press(v, 0);
		for (int i = 1; i < v.dots.size(); i++) {
			dragTo(v, i);
		}
		assertEquals(3, v.state);
		// Completing the picture does not finish the screen; the back key afterwards returns
		// RESULT_OK with 3.
		assertFalse(dots.isFinishing());
		dots.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(Activity.RESULT_OK, shadowOf(dots).getResultCode());
		assertEquals(3, shadowOf(dots).getResultIntent().getIntExtra("TASK_RESULT", 0));
	}
}
