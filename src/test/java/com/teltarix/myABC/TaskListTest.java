/*
 * Covers a theme's task list: eight cells a page over two rows, prev and next visibility, the star
 * bitmap each word cell draws for its stored result, the page the list opens on, and reset.
 * Results reach the list through the shadow's receiveResult, either from a real Task_Words run or
 * faked by finish. They persist in storage, which reopen checks by building a second
 * Activity_Index from the same intent. Cell lookup, tapping and theme opening come from
 * WordsTaskTest.
 */
package com.teltarix.myABC;

import static com.teltarix.myABC.WordsTaskTest.animals;
import static com.teltarix.myABC.WordsTaskTest.cell;
import static com.teltarix.myABC.WordsTaskTest.touch;
import static com.teltarix.myABC.WordsTaskTest.wordTheme;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.teltarix.myABC.data.Act;
import com.teltarix.myABC.data.Result;
import com.teltarix.myABC.data.Theme;
import com.teltarix.myABC.data.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 3: a theme's task list (Activity_Index), its pages, the stars of the stored results and reset.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskListTest {

	/** The bitmaps a word cell draws: its picture, then its star. */
	static List<Bitmap> drawn(TaskView cell) {
		// Records, in call order, the bitmaps passed to the four-argument drawBitmap. The tests
		// read index 0 as the picture and index 1 as the star. The cast means only WordTaskView
		// cells can be passed.
		final List<Bitmap> drawn = new ArrayList<>();
		((WordTaskView) cell).onDraw(new Canvas() {
			@Override
			public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
				drawn.add(bitmap);
			}
		});
		return drawn;
	}

	static Activity_Index reopen(Activity_Index list) {
		// The new list starts from the same intent but as a fresh instance, so any result or page
		// it shows must come from what was stored.
		return Robolectric.buildActivity(Activity_Index.class, list.getIntent()).setup().get();
	}

	/** Touches cell i and hands back result r as the task screen does. */
	static Intent finish(Activity_Index list, int i, int r, String action) {
		// Fakes the word screen's answer with the same extras it sends: TASK_RESULT for the score
		// and action, where an empty action asks for no following task.
		touch(cell(list, i));
		Intent started = Screens.nextIntent(list, Task_Words.class);
		shadowOf(list).receiveResult(started, Activity.RESULT_OK,
				new Intent().putExtra("TASK_RESULT", r).putExtra("action", action));
		return started;
	}

	@Test
	public void animalsShowEightTasksAPageOnFivePages() {
		Activity_Index list = animals();
		// 35 tasks at 8 a page give five pages, and the last page holds only indices 32 to 34.
		assertEquals(35, list.taskList.size());
		View next = list.findViewById(R.id.actlist_next);
		View prev = list.findViewById(R.id.actlist_prev);
		View row1 = list.findViewById(R.id.act_lis_r1);
		View row2 = list.findViewById(R.id.act_lis_r2);
		assertTrue(row1.getBottom() <= row2.getTop());
		for (int page = 0; page < 5; page++) {
			for (int i = 0; i < 8; i++) {
				// n = page * 8 + i. On page 4, i = 3 gives 35, past the end, so cells 3 to 7 there
				// must hold no task.
				int n = page * 8 + i;
				TaskView c = cell(list, i);
				assertEquals(n < 35 ? list.taskList.get(n) : null, c.task);
				assertTrue(c.getWidth() > 0 && c.getRight() <= row1.getWidth());
			}
			assertEquals(page == 0 ? View.GONE : View.VISIBLE, prev.getVisibility());
			assertEquals(page == 4 ? View.GONE : View.VISIBLE, next.getVisibility());
			if (page < 4) {
				next.performClick();
				// Runs whatever the click posted to the main looper before the cells are read
				// again.
				ShadowLooper.idleMainLooper();
			}
		}
		// From page 4, prev goes to page 3, whose first cell is task 3 * 8 = 24.
		prev.performClick();
		assertSame(list.taskList.get(24), cell(list, 0).task);

		Screens.click(list, CloseListener.class);
		assertTrue(list.isFinishing());
	}

	@Test
	public void aTasksResultIsStoredShownAndKept() {
		Activity_Index list = animals();
		// The id is taken up front so the stored best can be looked up by id later.
		int catId = list.taskList.get(0).id;
		// A task with no result draws star0.
		assertSame(list.star0Bitmap, drawn(cell(list, 0)).get(1));

		// The real word screen returns 3 with "next".
		touch(cell(list, 0));
		Intent started = Screens.nextIntent(list, Task_Words.class);
		Task_Words words = Robolectric.buildActivity(Task_Words.class, started).setup().get();
		WordsTaskTest.solve(words);
		Screens.click(words, WordsNextListener.class);
		// Carries the real screen's code and data, 3 with "next", into the list's result handling.
		Screens.returnResult(list, words, started);

		Task cat = list.taskList.get(0);
		assertEquals(3, cat.result);
		assertEquals(4, cat.state);
		// Opens the result store on its own, apart from the list; it is closed at the end of the
		// test.
		Result stored = new Result(list);
		assertEquals(3, stored.getMaxResult(catId));
		List<Bitmap> catDrawn = drawn(cell(list, 0));
		assertSame(((WordTaskView) cell(list, 0)).filledBitmap, catDrawn.get(0));
		assertSame(list.star3Bitmap, catDrawn.get(1));

		// "next" started the following task, PIG; a cancelled task stores nothing.
		Intent following = Screens.nextIntent(list, Task_Words.class);
		// "next" made the list start the following task, index 1, at once, and its intent is
		// consumed here.
		assertEquals("PIG", ((Task) following.getParcelableExtra("task")).par1);
		// A cancel with no data leaves the result at 0 and starts nothing further.
		shadowOf(list).receiveResult(following, Activity.RESULT_CANCELED, null);
		assertEquals(0, list.taskList.get(1).result);
		assertNull(shadowOf(list).getNextStartedActivity());

		// A later, lower result leaves the best; OK with no data counts 1.
		finish(list, 0, 1, "");
		assertEquals(3, cat.result);
		touch(cell(list, 2));
		// RESULT_OK with null data is recorded as result 1.
		shadowOf(list).receiveResult(Screens.nextIntent(list, Task_Words.class), Activity.RESULT_OK, null);
		assertEquals(1, list.taskList.get(2).result);
		assertNull(shadowOf(list).getNextStartedActivity());

		// The reopened list must show all three results and the first task's state from storage.
		Activity_Index again = reopen(list);
		assertEquals(3, again.taskList.get(0).result);
		assertEquals(4, again.taskList.get(0).state);
		assertEquals(0, again.taskList.get(1).result);
		assertEquals(1, again.taskList.get(2).result);
		assertSame(again.star3Bitmap, drawn(cell(again, 0)).get(1));
		assertSame(again.star1Bitmap, drawn(cell(again, 2)).get(1));
		stored.close();
	}

	@Test
	public void resetClearsTheThemesStars() {
		Activity_Index list = animals();
		for (int i = 0; i < 8; i++) {
			// Gives each of the eight tasks on page one a result of 2.
			finish(list, i, 2, "");
		}
		// With eight finished tasks the list opens on the second page.
		Activity_Index again = reopen(list);
		// The reopened list starts on page two, index 8; prev is visible because this is not the
		// first page.
		assertSame(again.taskList.get(8), cell(again, 0).task);
		assertEquals(View.VISIBLE, again.findViewById(R.id.actlist_prev).getVisibility());
		assertEquals(2, again.taskList.get(7).result);

		// Reset runs on the reopened list: every task returns to result 0 and state 1, and the
		// cleared list shows the same after another reopen.
		Screens.click(again, ResetProgressListener.class);
		for (Task t : again.taskList) {
			assertEquals(0, t.result);
			assertEquals(1, t.state);
		}
		Activity_Index cleared = reopen(again);
		assertSame(cleared.taskList.get(0), cell(cleared, 0).task);
		// Cell 7 is the last task that had a result before the reset.
		assertSame(cleared.star0Bitmap, drawn(cell(cleared, 7)).get(1));
		assertEquals(0, cleared.taskList.get(7).result);
	}

	@Test
	public void aFullLastPageHasNoNextAndAFinishedThemeOpensOnIt() {
		Activity_Index fruits = wordTheme(ThemeOpenListener.class);
		// 16 tasks fill exactly two pages, so the second page is full and still shows no next.
		assertEquals(16, fruits.taskList.size());
		View next = fruits.findViewById(R.id.actlist_next);
		for (int page = 0; page < 2; page++) {
			assertEquals(page == 0 ? View.VISIBLE : View.GONE, next.getVisibility());
			for (int i = 0; i < 8; i++) {
				finish(fruits, i, 2, "");
			}
			next.performClick();
		}
		// With all 16 finished the list opens on the last page that holds tasks.
		Activity_Index again = reopen(fruits);
		// With all 16 finished, the list opens on page two, index 8, and not on an empty third
		// page.
		assertSame(again.taskList.get(8), cell(again, 0).task);
		assertEquals(View.GONE, again.findViewById(R.id.actlist_next).getVisibility());
	}

	@Test
	public void rowsThatAreNotThereLoadAsFalse() {
		MainAct main = Screens.startMain();
		// loadByName and load return false when no row matches; MainAct serves only as the
		// Context.
		assertFalse(new Theme(main).loadByName("no such theme"));
		assertFalse(new Act(main).load(-1));
		assertFalse(new User(main).load(-1));
	}
}
