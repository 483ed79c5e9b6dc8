/*
 * Drives the app's activities under Robolectric the way the running app chains them. startMain
 * builds the launcher; click finds a view by the class of its click listener and clicks it;
 * nextIntent reads the intent the shadow recorded for the last start; next builds that activity
 * from the intent. returnResult passes a finished child's recorded code and data to its parent
 * through the shadow's receiveResult.
 */
package com.teltarix.myABC;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.Robolectric;

/**
 * Test helper: walks the app's screens as the app starts them.
 */
public final class Screens {

	private Screens() {
	}

	/** Starts the launcher screen as a fresh start does. */
	public static MainAct startMain() {
		// setup() takes the activity through create, start, resume and visible, so the returned
		// screen is laid out and can be clicked.
		return Robolectric.buildActivity(MainAct.class).setup().get();
	}

	/** The intent of the screen that from started last, checked to be of class type. */
	public static Intent nextIntent(Activity from, Class<? extends Activity> type) {
		// getNextStartedActivity takes the recorded intent off the shadow's queue, so a second
		// call for the same start gets the following intent or null; a null makes getComponent
		// throw.
		Intent i = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), i.getComponent().getClassName());
		return i;
	}

	/** Starts the screen that from started last, checked to be of class type. */
	public static <T extends Activity> T next(Activity from, Class<T> type) {
		return Robolectric.buildActivity(type, nextIntent(from, type)).setup().get();
	}

	/** Hands a finished screen's result back to the screen that started it. */
	public static void returnResult(Activity parent, Activity child, Intent started) {
		shadowOf(parent).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
	}

	/** The first view under root whose click listener is of class type. */
	public static View withListener(View root, Class<?> type) {
		// Depth-first in pre-order: a view is tested before its children, so an outer match wins
		// over an inner one with the same listener class.
		if (root.hasOnClickListeners() && type.isInstance(shadowOf(root).getOnClickListener())) {
			return root;
		}
		if (root instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) root;
			for (int i = 0; i < g.getChildCount(); i++) {
				View v = withListener(g.getChildAt(i), type);
				if (v != null) {
					return v;
				}
			}
		}
		return null;
	}

	/** Clicks the view of activity whose click listener is of class type. */
	public static void click(Activity activity, Class<?> type) {
		// The search starts at the decor view, so every view in the window counts. When nothing
		// matches, withListener returns null and performClick throws, which fails the test.
		withListener(activity.getWindow().getDecorView(), type).performClick();
	}
}
