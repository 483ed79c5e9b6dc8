/*
 * Covers the main screen's overlays: the register box, the exit dialog, the cookie notice and the
 * demo limit. Settings live in the "setts" preferences, and the name is also kept through User.
 * Starting MainAct again within a test reads back what earlier starts stored, which is how the
 * tests check that values persist and that notices stop or start showing.
 */
package com.teltarix.myABC;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teltarix.myABC.data.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	private static SharedPreferences setts(Context c) {
		// The settings file the app reads and writes, opened private to the app.
		return c.getSharedPreferences("setts", Context.MODE_PRIVATE);
	}

	private static void type(MainAct main, String name, String location) {
		((EditText) main.findViewById(R.id.reg_name)).setText(name);
		((EditText) main.findViewById(R.id.reg_location)).setText(location);
	}

	@Test
	public void registerBoxStoresCleanedValuesAndCancelKeepsThem() {
		MainAct main = Screens.startMain();
		View box = main.findViewById(R.id.ly_main_setts);
		assertEquals(View.GONE, box.getVisibility());
		// With no name stored the label is empty, so its hint shows, and OK shows the name at once.
		TextView label = (TextView) main.findViewById(R.id.tv_main_name);
		assertEquals("Your name", label.getHint().toString());

		label.performClick();
		assertEquals(View.VISIBLE, box.getVisibility());
		assertEquals("", label.getText().toString());
		// The name is typed with an exclamation mark, which OK drops before storing and showing
		// it.
		type(main, "Ana!", "Madrid");
		((CheckBox) main.findViewById(R.id.ck_sound)).setChecked(true);
		main.findViewById(R.id.reg_but_ok).performClick();

		assertEquals(View.GONE, box.getVisibility());
		assertEquals("Ana", label.getText().toString());
		assertEquals("Ana", setts(main).getString("name", null));
		assertEquals("Madrid", setts(main).getString("location", null));
		// Checking ck_sound stores silence as true.
		assertTrue(setts(main).getBoolean("silence", false));
		User user = new User(main);
		assertEquals("Ana", user.loadLastName());
		user.close();

		// The settings button shows the same box, filled from what was stored; Cancel keeps it.
		Screens.click(main, SettingsListener.class);
		assertEquals(View.VISIBLE, box.getVisibility());
		// Each showing of the box adds a child to it, so the form is found under child 1 here and
		// child 2 on the next showing.
		EditText name = (EditText) ((RelativeLayout) box).getChildAt(1).findViewById(R.id.reg_name);
		assertEquals("Ana", name.getText().toString());
		name.setText("Bob");
		((RelativeLayout) box).getChildAt(1).findViewById(R.id.reg_but_cancel).performClick();
		assertEquals(View.GONE, box.getVisibility());
		// Cancel leaves both the stored name and the label as they were, although the field was
		// changed.
		assertEquals("Ana", setts(main).getString("name", null));
		assertEquals("Ana", label.getText().toString());

		// A second start of MainAct reads the stored name into its label.
		MainAct again = Screens.startMain();
		assertEquals("Ana", ((TextView) again.findViewById(R.id.tv_main_name)).getText().toString());

		// OK on an empty name empties the label, and its hint shows again.
		Screens.click(main, SettingsListener.class);
		name = (EditText) ((RelativeLayout) box).getChildAt(2).findViewById(R.id.reg_name);
		name.setText("");
		((RelativeLayout) box).getChildAt(2).findViewById(R.id.reg_but_ok).performClick();
		assertEquals("", label.getText().toString());
	}

	@Test
	public void exitDialogBlocksTheGameButtonsUntilNo() {
		MainAct main = Screens.startMain();
		main.findViewById(R.id.bt_main_exit).performClick();
		// The exit button adds a container centred both ways, whose yes button carries an
		// ExitConfirmListener.
		assertNotNull(main.container);
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) main.container.getLayoutParams();
		assertEquals(RelativeLayout.TRUE, lp.getRules()[RelativeLayout.CENTER_HORIZONTAL]);
		assertEquals(RelativeLayout.TRUE, lp.getRules()[RelativeLayout.CENTER_VERTICAL]);
		assertTrue(shadowOf((View) main.findViewById(R.id.bt_yes)).getOnClickListener() instanceof ExitConfirmListener);

		Screens.click(main, FirstSerieListener.class);
		Screens.click(main, OpenMemoryListener.class);
		// While the dialog is up, clicks on the game buttons start nothing.
		assertNull(shadowOf(main).getNextStartedActivity());

		main.findViewById(R.id.bt_no).performClick();
		// No removes the dialog from the screen, after which the game buttons start their screens
		// again.
		assertNull(main.findViewById(R.id.bt_no));
		Screens.click(main, FirstSerieListener.class);
		Screens.nextIntent(main, Temas.class);
	}

	@Test
	public void cookieNoticeShowsUntilAccepted() {
		MainAct main = Screens.startMain();
		AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(notice.isShowing());
		assertTrue(shadowOf(notice).getMessage().toString().contains("cookies"));
		notice.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The click's dismissal runs only once the main looper is idled.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(notice.isShowing());

		// Clearing the shadow's record means a null after the next start shows that acceptance was
		// stored, not that an old dialog was found.
		ShadowAlertDialog.reset();
		Screens.startMain();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void demoNoticeShowsFromTheStartAfterTheLimit() {
		// For the first ten starts any dialog that appears is not the demo notice; the cookie
		// notice may still appear.
		for (int start = 1; start <= 10; start++) {
			ShadowAlertDialog.reset();
			Screens.startMain();
			AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
			assertFalse(latest != null && shadowOf(latest).getMessage().toString().contains("demo"));
		}
		ShadowAlertDialog.reset();
		MainAct main = Screens.startMain();
		AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(notice).getMessage().toString().contains("demo of ABC has ended"));
		assertTrue(notice.isShowing());
		notice.dismiss();
		// Dismissing the demo notice leaves main running.
		assertFalse(main.isFinishing());
	}
}
