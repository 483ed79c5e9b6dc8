/*
 * Closes the exit confirmation overlay: removes the activity's container view from the main
 * layout, restores immersive mode, and clears the container field.
 */
package com.teltarix.myABC;

import android.view.View;
import android.widget.RelativeLayout;

import com.teltarix.demo.FullscreenHelper;

class ExitCancelListener implements View.OnClickListener {

	final ExitDialogListener diag;
	private final RelativeLayout mainLay;

	ExitCancelListener(ExitDialogListener diag, RelativeLayout mainLay) {
		this.diag = diag;
		this.mainLay = mainLay;
	}

	@Override
	public void onClick(View view) {
		mainLay.removeView(diag.activity.container);
		FullscreenHelper.applyImmersiveMode(diag.activity, R.id.Lay_main);
		// Resetting to null matters because the exit dialog and the open listeners only act while
		// the container is null.
		diag.activity.container = null;
	}

}
