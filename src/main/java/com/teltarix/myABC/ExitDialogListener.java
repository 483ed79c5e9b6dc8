/*
 * Shows an exit confirmation overlay on click by inflating the dialog layout into the activity's
 * shared container field, centering it in the main layout and wiring its yes and no buttons. While
 * the container is non-null, clicks do nothing, so at most one overlay is added.
 */
package com.teltarix.myABC;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

class ExitDialogListener implements View.OnClickListener {

	final MainAct activity;

	ExitDialogListener(MainAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// inflate confirmation layout:
		if (activity.container == null) {
			LayoutInflater inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflating with a null parent drops the root's XML layout params, which is why lp
			// below sets the size and centering.
			activity.container = (ViewGroup) inflater.inflate(R.layout.dialog_exit, null);

			RelativeLayout mainLay = (RelativeLayout) activity
					.findViewById(R.id.Lay_main);
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
			lp.addRule(RelativeLayout.CENTER_VERTICAL);
			mainLay.addView(activity.container, lp);

			// These lookups go through the whole activity and find the overlay's buttons only
			// because addView above has already attached it.
			activity.findViewById(R.id.bt_yes).setOnClickListener(
					new ExitConfirmListener(this));
			activity.findViewById(R.id.bt_no).setOnClickListener(
					new ExitCancelListener(this, mainLay));
		}
	}

}
