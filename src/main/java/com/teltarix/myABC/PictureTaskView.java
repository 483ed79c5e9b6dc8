/*
 * Grid cell for a type 3 connect-the-dots task. It shows a rendered dot image until the task state
 * is 4 and the full picture afterwards, with a star strip on top. The constructor decodes the
 * picture and a grayscale copy, and onSizeChanged replaces both with a picture sized to fit under
 * the star and a DotPictures rendering of the same size. Lifting a finger opens ConDotsActivity
 * for a result and first records this view and its index on the activity.
 */
package com.teltarix.myABC;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.MotionEventCompat;
import android.view.MotionEvent;

import com.teltarix.demo.BitmapUtils;
import com.teltarix.myABC.dots.DotPictures;

/**
 * Picture task view.
 */
class PictureTaskView extends TaskView {

	final Activity_Index activity;

	/**
	 * Index into activity.taskList, stored as activity.currentIndex when the task opens.
	 */
	int taskIndex;

	/**
	 * Top-left of the picture, set in onSizeChanged.
	 */
	float imageX;
	float imageY;

	float starX;

	Paint paint;

	Bitmap backgroundBitmap;

	Bitmap sourceBitmap;
	Bitmap dotsBitmap;

	int viewWidth;
	int viewHeight;

	public PictureTaskView(Activity_Index activity, Context context, int taskIndex) {
		super(activity, context);

		this.activity = activity;
		this.taskIndex = taskIndex;

		// The task is fixed here; its pic must be a drawable id, since it is decoded right below.
		this.task = activity.taskList.get(this.taskIndex);

		this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);

		// Load image
		this.sourceBitmap = BitmapUtils.decodeScaledBitmap(activity, this.task.pic, activity.cellWidth, activity.cellHeight);
		this.dotsBitmap = BitmapUtils.toGrayscale(this.sourceBitmap);
	}

	@Override
	protected void onDraw(Canvas canvas) {

		super.onDraw(canvas);

		if (this.task == null) {
			return;
		}

		// Draw background
		canvas.drawBitmap(this.backgroundBitmap, (this.viewWidth - this.backgroundBitmap.getWidth()) / 2, 0, null);

		switch (this.task.type) {

		// Only type 3 tasks draw more than the background.
		case 3:

			switch (this.task.state) {

			// Any state except 4 shows the dot image and the empty star.
			default:

				// Draw image
				canvas.drawBitmap(this.dotsBitmap, this.imageX, this.imageY, null);

				// Draw star
				canvas.drawBitmap(this.activity.star0Bitmap, this.starX, 0, null);
				break;

			case 4: // Completado

				// Draw image
				canvas.drawBitmap(this.sourceBitmap, this.imageX, this.imageY, null);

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

		this.viewWidth = w;
		this.viewHeight = h;

		// Load existing file

		this.sourceBitmap = BitmapUtils.decodeScaledBitmap(this.activity, this.task.pic, this.activity.cellWidth, (int) this.activity.cellHeight - this.activity.star0Bitmap.getHeight());

		// Create connect dots
		this.dotsBitmap = DotPictures.renderDotsImage(Integer.valueOf(this.task.par1), this.sourceBitmap.getWidth(), this.sourceBitmap.getHeight(), this.sourceBitmap.getWidth() / 40);

		// task.par1 is parsed as an integer to choose the dot picture. The last argument is width
		// / 40, e.g. 10 for a 400 px wide picture.
		this.imageX = (w - this.sourceBitmap.getWidth()) / 2;
		// Below the star, centred in the remaining height, e.g. h 300, star 60, picture 200 gives
		// 60 + 20 = 80.
		this.imageY = this.activity.star0Bitmap.getHeight() + ((h - this.activity.star0Bitmap.getHeight() - this.sourceBitmap.getHeight()) / 2);

		// Star centred horizontally, e.g. (200 - 75) / 2 = 62.
		this.starX = (w - this.activity.star0Bitmap.getWidth()) / 2;

		// Load background image

		this.backgroundBitmap = BitmapUtils.decodeBitmapStretched(this.activity, R.drawable.fondo_tarea, this.activity.cellWidth, this.activity.cellHeight);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		if (this.task == null) {
			return false;
		}

		// Down and move are consumed but ignored, so the ACTION_UP that opens the task arrives.
		final int action = MotionEventCompat.getActionMasked(event);

		switch (action) {

		case MotionEvent.ACTION_DOWN:
			break;

		case MotionEvent.ACTION_MOVE:
			break;

		case MotionEvent.ACTION_UP:

			// Show task screen

			final Intent i = new Intent(this.activity, ConDotsActivity.class);
			// Sent as an intent extra, so Task must be Serializable or Parcelable.
			i.putExtra("task", this.task);

			// Recorded on the activity before ConDotsActivity starts with request code 1.
			this.activity.taskView = this;
			this.activity.currentIndex = this.taskIndex;
			this.activity.startActivityForResult(i, 1);
			break;
		}

		return true;
	}
}
