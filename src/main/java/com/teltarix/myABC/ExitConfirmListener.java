/*
 * Ends the whole process with status zero when the overlay's yes button is pressed.
 */
package com.teltarix.myABC;

import android.view.View;

class ExitConfirmListener implements View.OnClickListener {

	final ExitDialogListener diag;

	ExitConfirmListener(ExitDialogListener diag) {
		this.diag = diag;
	}

	@Override
	public void onClick(View view) {
		System.exit(0);
	}

}
