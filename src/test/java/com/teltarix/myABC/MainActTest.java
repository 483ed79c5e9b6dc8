/*
 * Starts MainAct fresh and checks two things: that the first start seeds the content database,
 * found through Theme by the animals tag, and that each main button starts its own screen with the
 * expected extras.
 */
package com.teltarix.myABC;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.teltarix.myABC.aisfor.MainAisFor;
import com.teltarix.myABC.data.ContentSeeder;
import com.teltarix.myABC.data.Theme;
import com.teltarix.myABC.memory.MainMemory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActTest {

	@Test
	public void freshStartSeedsContentAndEachButtonStartsItsScreen() {
		MainAct main = Screens.startMain();

		// Theme is opened with main as its Context and closed once the lookup is done.
		Theme theme = new Theme(main);
		assertTrue(theme.loadByName(ContentSeeder.animalsTag));
		assertEquals(ContentSeeder.animalsTag, theme.themeName);
		theme.close();

		Screens.click(main, FirstSerieListener.class);
		// The two series buttons open Temas with serie 0 and 1; the default of -1 would show that
		// the extra is missing.
		assertEquals(0, Screens.nextIntent(main, Temas.class).getIntExtra("serie", -1));
		Screens.click(main, SecondSerieListener.class);
		assertEquals(1, Screens.nextIntent(main, Temas.class).getIntExtra("serie", -1));
		Screens.click(main, OpenAisForListener.class);
		Screens.nextIntent(main, MainAisFor.class);
		Screens.click(main, OpenPaintListener.class);
		Screens.nextIntent(main, ActBabypaint.class);
		Screens.click(main, OpenIndexListener.class);
		Intent dots = Screens.nextIntent(main, Activity_Index.class);
		// The dots button opens the same index screen as the themes, told by tema "condots" which
		// list to show.
		assertEquals("condots", dots.getStringExtra("tema"));
		Screens.click(main, OpenMemoryListener.class);
		Screens.nextIntent(main, MainMemory.class);
	}
}
