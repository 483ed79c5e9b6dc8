/*
 * Tests word building in Task_Words. Letter tiles (type 3) and word slots (type 1) are children of
 * frontLayout, and drag moves a letter by the offset from its own top-left to the target. A slot
 * turns RED with a wrong letter on it and GREEN with its own letter. When every slot is green, a
 * picture is added, a sound plays and next appears. The result is three minus one for each
 * distinct tile ever dropped wrong, and never below one. TaskListTest reuses the static helpers.
 */
package com.teltarix.myABC;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableRow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Job 5: word building (Task_Words), the letter tiles dragged by touch onto the word's slots.
 */
@RunWith(RobolectricTestRunner.class)
public class WordsTaskTest {

	/**
	 * Background colours as the drawn slot's ColorDrawable reports them; NEUTRAL is what a slot
	 * shows once the wrong letter has left it.
	 */
	static final int GREEN = 0xFF07FA99;
	static final int RED = 0xFFFA0775;
	static final int NEUTRAL = 0x0FDDDCE0;

	/** The animals' task list, opened from the main menu. */
	static Activity_Index animals() {
		// The animals icon is the one with a ThemeLaunchListener.
		return wordTheme(ThemeLaunchListener.class);
	}

	/** The task list of the word theme whose icon has a listener of class theme. */
	static Activity_Index wordTheme(Class<?> theme) {
		// Each call starts a new MainAct, so every list returned has its own chain of activities.
		MainAct main = Screens.startMain();
		Screens.click(main, SecondSerieListener.class);
		Temas temas = Screens.next(main, Temas.class);
		Screens.click(temas, theme);
		return Screens.next(temas, Activity_Index.class);
	}

	/** Cell i (0 to 7) of the list's current page. */
	static TaskView cell(Activity_Index list, int i) {
		// Cells 0 to 3 are in the first TableRow and 4 to 7 in the second; i % 4 picks the column,
		// so i = 6 gives the third cell of row two.
		TableRow row = (TableRow) list.findViewById(i < 4 ? R.id.act_lis_r1 : R.id.act_lis_r2);
		return (TaskView) row.getChildAt(i % 4);
	}

	/** A finger's tap on a view. */
	static void touch(View v) {
		// Down and up at the same point, 50 ms apart, with no move between them, so the view sees
		// a tap and not a drag.
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 5, 5, 0));
	}

	/** The tile views of one type: 1 the word's slots, 3 the letters. */
	static List<WordTileView> tiles(Task_Words w, int type) {
		List<WordTileView> found = new ArrayList<>();
		// Every child of frontLayout is cast to WordTileView, so any other kind of child would
		// make the cast throw.
		ViewGroup front = w.frontLayout;
		for (int i = 0; i < front.getChildCount(); i++) {
			WordTileView v = (WordTileView) front.getChildAt(i);
			if (v.tile.type == type) {
				found.add(v);
			}
		}
		return found;
	}

	/** A finger drags the letter tile's view from where it is onto the slot. */
	static void drag(WordTileView letter, WordTileView slot) {
		// Aims the letter's top-left, bounds[0] and bounds[1], at the slot's top-left.
		drag(letter, slot.tile.bounds[0], slot.tile.bounds[1]);
	}

	/** A finger drags the letter tile's view from where it is to x, y. */
	static void drag(WordTileView letter, int x, int y) {
		// The finger goes down at (10, 10) in the view and moves by the offset, so a letter at
		// left 100 dragged to 250 gets dx 150 and ends at x 160.
		float dx = x - letter.tile.bounds[0];
		float dy = y - letter.tile.bounds[1];
		letter.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		letter.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 10 + dx, 10 + dy, 0));
		letter.dispatchTouchEvent(MotionEvent.obtain(0, 40, MotionEvent.ACTION_UP, 10 + dx, 10 + dy, 0));
	}

	/** Drags each letter onto a slot of the same letter. */
	static void solve(Task_Words w) {
		// tiles returns a new list, so removing letters from it does not change the layout.
		List<WordTileView> letters = tiles(w, 3);
		for (WordTileView slot : tiles(w, 1)) {
			for (WordTileView letter : letters) {
				if (letter.tile.text.equals(slot.tile.text)) {
					drag(letter, slot);
					// Removing the used letter stops one tile from being dragged to two slots when
					// a letter repeats in the word. The break right after the removal stops
					// iteration over the changed list.
					letters.remove(letter);
					break;
				}
			}
		}
	}

	/** A slot the letter does not belong in. */
	static WordTileView wrongSlot(Task_Words w, WordTileView letter) {
		// Returns the first slot whose letter differs, or null when every slot holds this letter.
		for (WordTileView slot : tiles(w, 1)) {
			if (!slot.tile.text.equals(letter.tile.text)) {
				return slot;
			}
		}
		return null;
	}

	/** The colour a slot shows once drawn. */
	static int colour(WordTileView slot) {
		// Draws first so any colour chosen while drawing is set before the background is read; the
		// cast needs a ColorDrawable background.
		slot.draw(new Canvas(Bitmap.createBitmap(slot.getWidth(), slot.getHeight(), Bitmap.Config.ARGB_8888)));
		return ((ColorDrawable) slot.getBackground()).getColor();
	}

	static Task_Words start(String word) {
		Intent i = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), Task_Words.class);
		// Builds the task directly instead of going through the menus; the screen shows card_cat
		// and plays cat whatever the word.
		i.putExtra("task", new Task(1, 1, word, null, R.drawable.card_cat, R.raw.cat));
		return Robolectric.buildActivity(Task_Words.class, i).setup().get();
	}

	@Test
	public void buildsTheFirstAnimalFromTheMainMenu() {
		Activity_Index list = animals();
		touch(cell(list, 0));
		Intent started = Screens.nextIntent(list, Task_Words.class);
		// Gives ShadowMediaPlayer a 200 ms entry for the cat sound's resource URI so the player
		// can prepare and play it.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.teltarix.myABC/" + R.raw.cat),
				new ShadowMediaPlayer.MediaInfo(200, 0));
		Task_Words w = Robolectric.buildActivity(Task_Words.class, started).setup().get();
		assertEquals("CAT", w.word);

		List<WordTileView> slots = tiles(w, 1);
		List<WordTileView> letters = tiles(w, 3);
		assertEquals(3, slots.size());
		// Takes a letter that is not C, so dropping it on slot 0, C's slot, is wrong.
		WordTileView wrong = letters.get(0).tile.text.equals("C") ? letters.get(1) : letters.get(0);

		// A letter under the wrong slot turns it red; moved on under its own slot, that one turns green.
		drag(wrong, slots.get(0));
		assertEquals(RED, colour(slots.get(0)));
		// "CAT".indexOf gives the letter's own slot, for example index 1 for A.
		WordTileView own = slots.get("CAT".indexOf(wrong.tile.text));
		drag(wrong, own);
		assertEquals(GREEN, colour(own));
		assertEquals(NEUTRAL, colour(slots.get(0)));
		assertEquals(View.GONE, w.findViewById(R.id.twords_next).getVisibility());
		assertFalse(w.sound.isPlaying());

		solve(w);
		for (WordTileView slot : slots) {
			assertEquals(GREEN, colour(slot));
		}
		ViewGroup main = (ViewGroup) w.findViewById(R.id.lay_twords_main);
		// The added picture is checked as an ImageView being the main layout's last child.
		assertTrue(main.getChildAt(main.getChildCount() - 1) instanceof ImageView);
		assertEquals(View.VISIBLE, w.findViewById(R.id.twords_next).getVisibility());
		assertTrue(w.sound.isPlaying());

		// One letter once dropped wrong: 3 lives less one.
		Screens.click(w, WordsNextListener.class);
		assertEquals(Activity.RESULT_OK, shadowOf(w).getResultCode());
		// Three lives less one for the single wrong tile gives 2.
		assertEquals(2, shadowOf(w).getResultIntent().getIntExtra("TASK_RESULT", 0));
		assertEquals("next", shadowOf(w).getResultIntent().getStringExtra("action"));
		Screens.returnResult(list, w, started);
		assertEquals(2, list.taskList.get(0).result);
	}

	@Test
	public void lettersAreShuffledNeverInTheWordsOrder() {
		// The order is random, so 20 runs make it likely that a layout in the word's own order
		// would appear if it could.
		for (int n = 0; n < 20; n++) {
			Task_Words w = start("CAT");
			StringBuilder shown = new StringBuilder();
			for (WordTileView letter : tiles(w, 3)) {
				shown.append(letter.tile.text);
			}
			assertNotEquals("CAT", shown.toString());
			char[] sorted = shown.toString().toCharArray();
			Arrays.sort(sorted);
			// Sorting to ACT shows the tiles are exactly the letters of CAT in some order.
			assertEquals("ACT", new String(sorted));
		}
	}

	@Test
	public void livesAreThreeLessOnePerTileDroppedWrongAtLeastOne() {
		Task_Words none = start("CAT");
		solve(none);
		Screens.click(none, WordsNextListener.class);
		// No wrong drops: the full 3.
		assertEquals(3, shadowOf(none).getResultIntent().getIntExtra("TASK_RESULT", 0));

		// The same tile dropped wrong twice counts once.
		Task_Words twice = start("CAT");
		WordTileView letter = tiles(twice, 3).get(0);
		// The first letter goes onto both slots that are not its own: two wrong drops by one tile
		// still cost one life.
		for (WordTileView slot : tiles(twice, 1)) {
			if (!slot.tile.text.equals(letter.tile.text)) {
				drag(letter, slot);
			}
		}
		solve(twice);
		Screens.click(twice, WordsNextListener.class);
		assertEquals(2, shadowOf(twice).getResultIntent().getIntExtra("TASK_RESULT", 0));

		// Each tile dropped wrong once, and taken back before the next, gives 0: at least 1.
		Task_Words all = start("CAT");
		for (WordTileView l : tiles(all, 3)) {
			// Keeps the letter's starting corner so it can be dragged back, leaving every slot
			// free for solve.
			int x = l.tile.bounds[0], y = l.tile.bounds[1];
			drag(l, wrongSlot(all, l));
			drag(l, x, y);
		}
		solve(all);
		Screens.click(all, WordsNextListener.class);
		// Three wrong tiles would leave 3 - 3 = 0, and the floor raises it to 1.
		assertEquals(1, shadowOf(all).getResultIntent().getIntExtra("TASK_RESULT", 0));
	}

	@Test
	public void leavingReturnsAResultOnlyOnceTheWordIsBuilt() {
		Task_Words early = start("DOG");
		// Before the word is built, the reset listener finishes with RESULT_CANCELED.
		Screens.click(early, WordsResetListener.class);
		assertTrue(early.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(early).getResultCode());

		Task_Words key = start("DOG");
		// The back key before completion finishes without any result data.
		key.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(key.isFinishing());
		assertNull(shadowOf(key).getResultIntent());

		// Once built, back and a tap on the word both finish with the result and no action, and
		// the tiles no longer move.
		Task_Words back = start("DOG");
		solve(back);
		WordTileView letter = tiles(back, 3).get(0);
		int left = letter.tile.bounds[0];
		// Dragging a letter onto another after completion leaves its left edge where it was, so
		// tiles are fixed.
		drag(letter, tiles(back, 3).get(1));
		assertEquals(left, letter.tile.bounds[0]);
		// After completion the clear listener finishes with RESULT_OK, an empty action and the
		// full 3.
		Screens.click(back, WordsClearListener.class);
		assertEquals(Activity.RESULT_OK, shadowOf(back).getResultCode());
		assertEquals("", shadowOf(back).getResultIntent().getStringExtra("action"));
		assertEquals(3, shadowOf(back).getResultIntent().getIntExtra("TASK_RESULT", 0));

		Task_Words tap = start("DOG");
		solve(tap);
		// A click on the main layout also finishes a built word with a result.
		tap.findViewById(R.id.lay_twords_main).performClick();
		assertNotNull(shadowOf(tap).getResultIntent());
		assertEquals("", shadowOf(tap).getResultIntent().getStringExtra("action"));
	}
}
