/*
 * Draggable handle that slides up and down activity.rulerLayout and sets activity.brushSize from
 * its position. The size falls linearly from maxBrushSize at the ruler top toward minBrushSize at
 * its bottom. onSizeChanged centres the handle and sets the first size; onTouch then moves it with
 * one pointer. Before Honeycomb the handle is moved through LinearLayout top margins; later
 * versions use setY.
 */
package com.teltarix.myABC;

import android.content.Context;
import android.os.Build;
import android.support.v4.view.MotionEventCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

class SliderHandle extends TextView implements View.OnTouchListener {

	final ActBabypaint activity;

	public SliderHandle(ActBabypaint activity, Context context) {
		super(context);
		this.activity = activity;
	}

	/**
	 * Last screen position of the tracked pointer; each move uses the difference from it.
	 */
	float lastX;
	float lastY;

	/**
	 * parentHeight is the ruler height; offsetY is the handle's top measured from the ruler's top.
	 */
	float parentHeight;
	float offsetY;

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {

		super.onSizeChanged(w, h, oldw, oldh);

		// Read when the handle gets its size, so the ruler must already be laid out.
		this.parentHeight = this.activity.rulerLayout.getHeight();

		// Set initial position
		this.offsetY = (this.parentHeight / 2) - (h / 2);

		// Compute initial brush size
		this.activity.brushSize = (int) (this.activity.maxBrushSize - ((this.activity.maxBrushSize - this.activity.minBrushSize) * (this.offsetY / this.parentHeight)));

		if (this.activity.sdkVersion < Build.VERSION_CODES.HONEYCOMB) {

			final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			lp.topMargin = (int) ((float) this.getTop() + this.offsetY);
			this.setLayoutParams(lp);
		} else {

			// Set slider Y position
			this.setY(this.activity.rulerLayout.getY() + this.offsetY);
		}
	}

	private int activePointerId = MotionEvent.INVALID_POINTER_ID;

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		// Only pointer 0 of the event is compared with the tracked pointer.
		final int pointerId = MotionEventCompat.getPointerId(event, 0);
		final int action = MotionEventCompat.getActionMasked(event);

		final int[] location = new int[2];
		// Event coordinates are relative to the handle, which itself moves, so adding its screen
		// position keeps deltas between events consistent.
		v.getLocationOnScreen(location);

		switch (action) {
		case MotionEvent.ACTION_DOWN:
			if (this.activePointerId == MotionEvent.INVALID_POINTER_ID) {

				// Remember where we started
				final int pointerIndex = MotionEventCompat.getActionIndex(event);
				final float x = MotionEventCompat.getX(event, pointerIndex) + location[0];
				final float y = MotionEventCompat.getY(event, pointerIndex) + location[1];
				this.lastX = x;
				this.lastY = y;
				this.activePointerId = pointerId;
			}

			break;

		case MotionEvent.ACTION_UP:
			if (this.activePointerId == pointerId) {
				this.activePointerId = MotionEvent.INVALID_POINTER_ID;
			}

			break;

		// Any secondary finger lifting stops the drag until the next press.
		case MotionEvent.ACTION_POINTER_UP:
			this.activePointerId = MotionEvent.INVALID_POINTER_ID;

			break;

		case MotionEvent.ACTION_MOVE:
			if (this.activePointerId == pointerId) {

				// Move the object
				final int pointerIndex = MotionEventCompat.findPointerIndex(event, this.activePointerId);
				final float x = MotionEventCompat.getX(event, pointerIndex) + location[0];
				final float y = MotionEventCompat.getY(event, pointerIndex) + location[1];

				// The handle only moves vertically
				final float dx = 0;
				float dy = y - this.lastY;

				// Remember this touch position for the next move event
				this.lastX = x;
				this.lastY = y;

				if (this.activity.sdkVersion < Build.VERSION_CODES.HONEYCOMB) {

					final LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) v.getLayoutParams();

					if ((dx < 0) & (lp.leftMargin + dx < 0)) {
					}
					// A step that would move the top above 0.3 handle heights, or below the ruler
					// height minus 1.5 handle heights, is dropped entirely rather than clamped;
					// with handle 40 and ruler 400 the limits are 12 and 340.
					if ((dy < 0) & (lp.topMargin + dy < v.getHeight() * 0.3f)) {
						dy = 0;
					}
					if ((dx > 0) & (lp.leftMargin + dx > this.activity.rulerLayout.getWidth() - v.getWidth())) {
					}
					if ((dy > 0) & (lp.topMargin + dy > this.activity.rulerLayout.getHeight() - v.getHeight() * 1.5)) {
						dy = 0;
					}

					// New parameters keep wrap_content, with the margins carrying the position.
					final LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					lp2.leftMargin = (int) ((float) lp.leftMargin + dx);
					lp2.topMargin = (int) ((float) lp.topMargin + dy);
					v.setLayoutParams(lp2);

					// Compute brush size
					this.offsetY = lp2.topMargin;
				} else {

					if ((dx < 0) & (v.getX() + dx < 0)) {
					}
					// The same limits as the margin branch, shifted by the ruler's own position.
					if ((dy < 0) & (v.getY() + dy < this.activity.rulerLayout.getY() + v.getHeight() * 0.3f)) {
						dy = 0;
					}
					if ((dx > 0) & (v.getX() + dx > this.activity.rulerLayout.getWidth() + this.activity.rulerLayout.getX() - v.getWidth())) {
					}
					if ((dy > 0) & (v.getY() + dy > this.activity.rulerLayout.getHeight() + this.activity.rulerLayout.getY() - v.getHeight() * 1.5)) {
						dy = 0;
					}

					// Move the brush
					v.setX(v.getX() + dx);
					v.setY(v.getY() + dy);

					// Compute brush size
					this.offsetY = v.getY() - this.activity.rulerLayout.getY();
				}

				// Compute brush size
				this.activity.brushSize = (int) (this.activity.maxBrushSize - ((this.activity.maxBrushSize - this.activity.minBrushSize) * (this.offsetY / this.parentHeight)));
			}

			break;

		case MotionEvent.ACTION_CANCEL:
			this.activePointerId = MotionEvent.INVALID_POINTER_ID;

			break;
		}

		// Every event is consumed, so the drag continues even when the step is dropped.
		return true;
	}
}
