/*
 * Checks both menu series end to end. A main-menu button opens Temas, whose row must hold four
 * icons on one line, left to right, without overlap and inside the screen. Each icon must open
 * Activity_Index with its theme extra and expected first task. The close listener must then finish
 * Temas. The two tests differ only in the button's listener class and the expected arrays, which
 * series walks in step with the row's children.
 */
package com.teltarix.myABC;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Jobs 1 and 2: the letter and word series (Temas) from the main menu, four icons in one row, each
 * opening the task list of its theme, and back.
 */
@RunWith(RobolectricTestRunner.class)
public class SeriesTest {

	@Test
	public void letterSeriesOpensItsFourThemes() {
		series(FirstSerieListener.class, new String[] { "abcupper", "abclower", "abcnum", "abclines" },
				new String[] { "A", "a", "0", "." });
	}

	@Test
	public void wordSeriesOpensItsFourThemes() {
		series(SecondSerieListener.class, new String[] { "animals", "fruits", "objects", "foods" },
				new String[] { "CAT", "NUT", "ICE", "EGG" });
	}

	/**
	 * Opens the series with the main menu button, checks the row of icons, opens each theme's list
	 * (whose first task is firstTasks[i]) and closes the series with back.
	 */
	private void series(Class<?> button, String[] themes, String[] firstTasks) {
		MainAct main = Screens.startMain();
		Screens.click(main, button);
		Temas temas = Screens.next(main, Temas.class);

		View screen = temas.getWindow().getDecorView();
		ViewGroup row = (ViewGroup) temas.findViewById(R.id.Lay_temas_bg);
		assertEquals(4, row.getChildCount());
		// Holds the previous icon's right edge, so each icon must start at or beyond it.
		float lastRight = 0;
		for (int i = 0; i < 4; i++) {
			View icon = row.getChildAt(i);
			assertTrue(icon.getWidth() > 0);
			// One row: the same top for all, left to right without overlap, all inside the screen.
			assertEquals(row.getChildAt(0).getY(), icon.getY(), 0);
			assertTrue(icon.getX() >= lastRight);
			lastRight = icon.getX() + icon.getWidth();
			assertTrue(lastRight <= screen.getWidth());
			assertTrue(icon.getY() >= 0 && icon.getY() + icon.getHeight() <= screen.getHeight());

			// Each click records a new start on Temas; Screens.next consumes it at once, so the
			// next icon's intent is the one read on the next pass.
			icon.performClick();
			Activity_Index list = Screens.next(temas, Activity_Index.class);
			assertEquals(themes[i], list.getIntent().getStringExtra("tema"));
			// Compares par1 of the list's first task, for example "A" for the uppercase letters
			// theme.
			assertEquals(firstTasks[i], list.taskList.get(0).par1);
		}

		Screens.click(temas, ThemeCloseListener.class);
		assertTrue(temas.isFinishing());
	}
}
