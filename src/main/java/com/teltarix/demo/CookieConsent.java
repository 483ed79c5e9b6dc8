/*
 * Shows a non-cancelable ad cookie notice over an activity unless the "accepted" flag in the
 * private "cookies" preferences is set. Tapping OK sets that flag, so until OK is tapped once,
 * every call shows the notice again.
 */
package com.teltarix.demo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * Tells the user that the app's ads use cookies, on every start until it is accepted once.
 */
public class CookieConsent {

	static final String PREFS = "cookies";
	static final String ACCEPTED = "accepted";

	public static void showCookieNotice(final Activity activity) {
		final SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		if (prefs.getBoolean(ACCEPTED, false)) {
			return;
		}
		// Not cancelable, so back or an outside tap cannot close it; only OK closes it and records
		// acceptance.
		new AlertDialog.Builder(activity)
				.setMessage("This app shows ads, and the ads use cookies.")
				.setCancelable(false)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// commit writes synchronously, so the flag is stored before the dialog
						// goes away.
						prefs.edit().putBoolean(ACCEPTED, true).commit();
					}
				})
				.show();
	}
}
