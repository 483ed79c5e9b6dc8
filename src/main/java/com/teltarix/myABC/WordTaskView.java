/*
 * Grid cell for a type 1 word task. It shows a grayscale picture with an empty star until the task
 * state is 4, then the colour picture with one to three stars. onSizeChanged decodes the picture
 * and derives the gray copy, so it must run before onDraw. Lifting a finger opens Task_Words for a
 * result and first records this view and its index on the activity.
 */
package com.teltarix.myABC;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.MotionEventCompat;
import android.view.MotionEvent;

import com.teltarix.demo.BitmapUtils;

/**
 * Word task view.
 */
class WordTaskView extends TaskView {

	final Activity_Index activity;

	/**
	 * Index into activity.taskList, stored as activity.currentIndex when the task opens.
	 */
	int taskIndex;

	float imageX;
	float imageY;

	float starX;

	Bitmap grayscaleBitmap;
	Bitmap filledBitmap;

	public WordTaskView(Activity_Index activity, Context context, int taskIndex) {
		super(activity, context);

		this.activity = activity;
		this.taskIndex = taskIndex;

		// The task is fixed here; an index beyond the list throws.
		this.task = activity.taskList.get(this.taskIndex);
	}

	@Override
	protected void onDraw(Canvas canvas) {

		super.onDraw(canvas);

		if (this.task == null) {
			return;
		}

		switch (this.task.type) {

		case 1:
			switch (this.task.state) {

			// Any state except 4 draws the gray picture and the empty star.
			default:

				// Draw image
				canvas.drawBitmap(this.grayscaleBitmap, this.imageX, this.imageY, null);

				// Draw star
				canvas.drawBitmap(this.activity.star0Bitmap, this.starX, 0, null);
				break;

			case 4: // Completado

				// Draw image
				canvas.drawBitmap(this.filledBitmap, this.imageX, this.imageY, null);

				// Results 1 to 3 choose the star bitmap; any other result draws no star.
				switch (this.task.result) {

				case 1: // 1 Estrella

					// Draw star
					canvas.drawBitmap(this.activity.star1Bitmap, this.starX, 0, null);
					break;

				case 2: // 2 Estrella

					// Draw star
					canvas.drawBitmap(this.activity.star2Bitmap, this.starX, 0, null);
					break;

				case 3: // 3 Estrella

					// Draw star
					canvas.drawBitmap(this.activity.star3Bitmap, this.starX, 0, null);
					break;

				default:
					break;
				}
				break;
			}
			break;

		default:
			break;
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {

		super.onSizeChanged(w, h, oldw, oldh);

		// Load existing word picture
		this.filledBitmap = BitmapUtils.decodeScaledBitmap(this.activity, this.task.pic, w, h - (this.activity.star0Bitmap.getHeight() / 2));
		// Derived from the decoded picture, so both versions share one size and position.
		this.grayscaleBitmap = BitmapUtils.toGrayscale(this.filledBitmap);

		// Centred horizontally and started half a star height down, e.g. h 300 and star 60 give a
		// 270 high box from y 30; the star is drawn afterwards, over the picture.
		this.imageX = (w - this.filledBitmap.getWidth()) / 2;
		this.imageY = this.activity.star0Bitmap.getHeight() / 2;

		this.starX = (w - this.activity.star0Bitmap.getWidth()) / 2;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		if (this.task == null) {
			return false;
		}

		final int action = MotionEventCompat.getActionMasked(event);

		switch (action) {

		case MotionEvent.ACTION_DOWN:
			break;

		case MotionEvent.ACTION_MOVE:
			break;

		case MotionEvent.ACTION_UP:

			// Show task screen

			final Intent i = new Intent(this.activity, Task_Words.class);
			// Sent as an intent extra, so Task must be Serializable or Parcelable.
			i.putExtra("task", this.task);

			// Recorded on the activity before Task_Words starts with request code 1.
			this.activity.taskView = this;
			this.activity.currentIndex = this.taskIndex;
			this.activity.startActivityForResult(i, 1);
			break;
		}

		return true;
	}
}
