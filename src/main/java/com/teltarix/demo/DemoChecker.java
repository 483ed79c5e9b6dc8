/*
 * Counts starts per app name in the private "demo" preferences and, once the count passes the
 * limit, shows a demo-ended dialog. The count is stored before the check, so every call with mode
 * 1 adds a start, even after the limit. An optional button opens the link with an ACTION_VIEW
 * intent, and dismissal can finish the calling activity.
 */
package com.teltarix.demo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * The demo limit: counts the starts of an app and, past the limit, tells that its demo has ended.
 */
public class DemoChecker {

	static final String PREFS = "demo";

	/**
	 * With mode 1, counts this start of app; from the start after limit on, shows that the demo has
	 * ended, with a button to link when there is one. With finishOnDismiss, dismissing the notice
	 * finishes the activity.
	 */
	public static void checkDemo(final Activity activity, String app, int mode, final String link, int limit,
			final boolean finishOnDismiss) {
		if (mode != 1) {
			return;
		}
		SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		// Example: with limit 3, the first three calls only store 1, 2, 3; the fourth stores 4 and
		// shows the notice.
		int starts = prefs.getInt(app, 0) + 1;
		prefs.edit().putInt(app, starts).commit();
		if (starts <= limit) {
			return;
		}
		AlertDialog.Builder notice = new AlertDialog.Builder(activity)
				.setMessage("The demo of " + app + " has ended.");
		// A null or empty link gives a notice with no button at all.
		if (link != null && link.length() > 0) {
			notice.setPositiveButton("Get it", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
				}
			});
		}
		// The dismiss listener runs however the dialog closes, including after Get it, so with
		// finishOnDismiss the activity also ends after the link is opened.
		notice.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				if (finishOnDismiss) {
					activity.finish();
				}
			}
		});
		notice.show();
	}
}
