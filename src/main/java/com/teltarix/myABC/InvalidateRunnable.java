/*
 * Redraws the given ConnectDotsView; Handler posts use it as animation frames.
 */
package com.teltarix.myABC;

class InvalidateRunnable implements Runnable {

	final ConnectDotsView view;

	InvalidateRunnable(ConnectDotsView view) {

		this.view = view;
	}

	@Override
	public void run() {

		this.view.invalidate();
	}
}
