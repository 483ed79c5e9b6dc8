/*
 * Tests the letter cards. MainAisFor shows one card per letter and starts Task_Aisfor for the card
 * clicked. Task_Aisfor shows the letter and four words with images. It steps letters with next,
 * prev and horizontal flings, held at A and at Z. A tap plays the letter's or a word's sound
 * unless the silence preference is set, and leaving finishes with RESULT_OK. Touches are sent
 * through the task layout, so its own touch handling decides what was hit or flung.
 */
package com.teltarix.myABC.aisfor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.teltarix.myABC.MainAct;
import com.teltarix.myABC.R;
import com.teltarix.myABC.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AisForTest {

	/**
	 * Builds "letter w1 w2 w3 w4" from the card's letter and the four word views, so a whole card
	 * is compared in one assertion.
	 */
	private static String shown(Task_Aisfor t) {
		StringBuilder sb = new StringBuilder();
		sb.append(t.card.letter);
		for (int i = 0; i < 4; i++) {
			sb.append(' ').append(t.cardWords[i].getText());
		}
		return sb.toString();
	}

	private static Task_Aisfor open(char letter) {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), Task_Aisfor.class);
		// letterImages is indexed from 'A', so 'C' reads index 2.
		i.putExtra("task", new Task(letter, MainAisFor.letterImages[letter - 'A']));
		Task_Aisfor t = Robolectric.buildActivity(Task_Aisfor.class, i).setup().get();
		// Runs work posted to the main looper during setup before the test reads the screen.
		shadowOf(Looper.getMainLooper()).idle();
		return t;
	}

	/** Sends a touch from (x1, y1) to (x2, y2) through the task's layout, 100 ms long. */
	private static void touch(Task_Aisfor t, float x1, float y1, float x2, float y2) {
		View layout = t.findViewById(R.id.lay_aisfor_task);
		// All three events share the same down time; the move is halfway along and the up comes
		// 100 ms after the down, so equal start and end points make a tap.
		long now = SystemClock.uptimeMillis();
		layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x1, y1, 0));
		layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, (y1 + y2) / 2, 0));
		layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x2, y2, 0));
	}

	private static void tap(Task_Aisfor t, View v) {
		// The view's centre in its parent's coordinates: its left plus half its width, its top
		// plus half its height.
		float x = v.getX() + v.getWidth() / 2f, y = v.getY() + v.getHeight() / 2f;
		touch(t, x, y, x, y);
	}

	private static void registerSound(int resId) {
		// ShadowMediaPlayer needs an entry for each data source before that source can be
		// prepared; each sound here lasts 200 ms.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.teltarix.myABC/" + resId),
				new ShadowMediaPlayer.MediaInfo(200, 0));
	}

	@Test
	public void mainActOpensLetterCardsAndStepsThroughLetters() throws Exception {
		MainAct main = Screens.startMain();
		// The listener class is looked up by its name string.
		Screens.click(main, Class.forName("com.teltarix.myABC.OpenAisForListener"));
		MainAisFor menu = Screens.next(main, MainAisFor.class);

		// One card a letter; the third opens C.
		assertEquals(26, menu.tasks.length);
		// Child 2 of the grid is the third card, C.
		View cardC = ((android.view.ViewGroup) menu.findViewById(R.id.grid_aisfor_letters)).getChildAt(2);
		cardC.performClick();
		// The menu records the index of the card clicked.
		assertEquals(2, menu.currentIndex);
		Intent started = Screens.nextIntent(menu, Task_Aisfor.class);
		Task_Aisfor task = Robolectric.buildActivity(Task_Aisfor.class, started).setup().get();
		assertEquals("C CAR CAT CAKE COW", shown(task));
		assertEquals(R.drawable.card_cat, shadowOf(task.cardImages[1].getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.ltr_c, shadowOf(task.letterView.getDrawable()).getCreatedFromResId());

		// Next from C shows D; the three prev clicks after it go D, C, B, A.
		task.findViewById(R.id.iv_aisfor_next).performClick();
		assertEquals("D DUCK DOG DOOR DRUM", shown(task));
		View prev = task.findViewById(R.id.iv_aisfor_prev);
		prev.performClick();
		prev.performClick();
		prev.performClick();
		assertEquals('A', task.card.letter);
		// The first letter's previous stays on A.
		prev.performClick();
		assertEquals("A APPLE ANT ACORN AXE", shown(task));

		task.findViewById(R.id.iv_aisfor_back).performClick();
		assertTrue(task.isFinishing());
		// Back finishes with RESULT_OK and an empty action.
		assertEquals(Activity.RESULT_OK, shadowOf(task).getResultCode());
		assertEquals("", shadowOf(task).getResultIntent().getStringExtra("action"));

		menu.findViewById(R.id.iv_aisfor_close).performClick();
		assertTrue(menu.isFinishing());
	}

	@Test
	public void lastLetterNextStaysOnZ() {
		Task_Aisfor task = open('Z');
		// Z has no next letter, so the card stays on Z.
		task.findViewById(R.id.iv_aisfor_next).performClick();
		assertEquals("Z ZEBRA ZOO ZIP ZERO", shown(task));
	}

	@Test
	public void tapOnCardOrLetterStartsItsSound() {
		// Registers all five sounds of the C card so any of its players can be prepared.
		registerSound(R.raw.li_c);
		registerSound(R.raw.wo_car);
		registerSound(R.raw.cat);
		registerSound(R.raw.wo_cake);
		registerSound(R.raw.cow);
		Task_Aisfor task = open('C');
		// A width above zero shows layout has happened, so the tap's coordinates land on the card.
		assertTrue(task.cardViews[1].getWidth() > 0);

		tap(task, task.cardViews[1]);
		// Only the tapped word's player plays; the other word and the letter stay silent.
		assertTrue(task.card.wordPlayers[1].isPlaying());
		assertFalse(task.card.wordPlayers[0].isPlaying());
		assertFalse(task.card.letterPlayer.isPlaying());

		tap(task, task.letterView);
		assertTrue(task.card.letterPlayer.isPlaying());
		assertFalse(task.card.wordPlayers[3].isPlaying());
	}

	@Test
	public void silenceLeavesPlayersNullAndTapsQuiet() {
		registerSound(R.raw.cat);
		// commit writes synchronously, so the task reads silence as soon as it is created.
		RuntimeEnvironment.getApplication().getSharedPreferences("setts", Context.MODE_PRIVATE).edit()
				.putBoolean("silence", true).commit();
		Task_Aisfor task = open('C');
		tap(task, task.cardViews[1]);
		// With silence on, neither player is created, even after a tap.
		assertNull(task.card.wordPlayers[1]);
		assertNull(task.card.letterPlayer);
	}

	@Test
	public void flingsMoveForwardAndBack() {
		Task_Aisfor task = open('C');
		// Flings run along the layout's vertical middle; only x changes.
		float y = task.findViewById(R.id.lay_aisfor_task).getHeight() / 2f;
		// Right to left goes on to D, left to right back to C; 100 px of travel is too short.
		touch(task, 700, y, 400, y);
		assertEquals('D', task.card.letter);
		// 300 px each way is enough to change the card, while the 100 px that follows is not.
		touch(task, 400, y, 700, y);
		assertEquals('C', task.card.letter);
		touch(task, 500, y, 400, y);
		assertEquals('C', task.card.letter);
	}
}
