/*
 * Grid cell for a type 2 letter task. It draws a background, a star strip at the top and the
 * letter, which is gray text or an outline bitmap until the task state is 4 and green text or a
 * magenta-filled bitmap afterwards. onSizeChanged loads the font, bitmaps and layout, so it must
 * run before onDraw, which draws backgroundBitmap unchecked. Lifting a finger opens Task_Letra for
 * a result and first records this view and its index on the activity.
 */
package com.teltarix.myABC;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.support.v4.view.MotionEventCompat;
import android.view.MotionEvent;

import com.teltarix.demo.BitmapUtils;
import com.teltarix.demo.TextSizeCalculator;

/**
 * Letter task view.
 */
class LetterTaskView extends TaskView {

	final Activity_Index activity;

	/**
	 * Index into activity.taskList, also stored as activity.currentIndex when the task opens.
	 */
	int taskIndex;

	/**
	 * Baseline start of the letter text, set in onSizeChanged.
	 */
	int textX;
	int textY;

	float starX;

	Paint paint;

	Bitmap backgroundBitmap;

	/**
	 * Stays null unless task.par2 is set. While it is null the letter is drawn as text.
	 */
	Bitmap outlineBitmap = null;
	/**
	 * Copy of outlineBitmap with its opaque pixels recoloured magenta, shown once the task is
	 * complete.
	 */
	Bitmap filledBitmap;

	int viewWidth;
	int viewHeight;

	public LetterTaskView(Activity_Index activity, Context context, int taskIndex) {
		super(activity, context);

		this.activity = activity;
		this.taskIndex = taskIndex;

		// The task is fixed here; an index beyond the list throws.
		this.task = activity.taskList.get(this.taskIndex);

		this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.paint.setTypeface(Typeface.SANS_SERIF);
	}

	@Override
	protected void onDraw(Canvas canvas) {

		super.onDraw(canvas);

		if (this.task == null) {
			return;
		}

		// Draw background
		canvas.drawBitmap(this.backgroundBitmap, (this.viewWidth - this.backgroundBitmap.getWidth()) / 2, 0, null);

		// Only type 2 tasks draw more than the background.
		switch (this.task.type) {

		case 2:
			switch (this.task.state) {

			// Every state except 4 draws as not done: empty star and gray letter.
			default:

				// Draw star
				canvas.drawBitmap(this.activity.star0Bitmap, this.starX, 0, null);

				// Draw dotted letter
				this.paint.setColor(Color.GRAY);

				if (this.outlineBitmap == null) {
					canvas.drawText(this.task.par1, this.textX, this.textY, this.paint);
				} else {
					// Placed at a quarter of the width and height, which centres a picture of half
					// the view size, e.g. (50,75) in a 200 by 300 view.
					canvas.drawBitmap(this.outlineBitmap, this.viewWidth / 4, this.viewHeight / 4, null);
				}
				break;

			case 4: // Completado

				// Draw solid letter
				this.paint.setColor(Color.GREEN);

				if (this.outlineBitmap == null) {
					canvas.drawText(this.task.par1, this.textX, this.textY, this.paint);
				} else {
					canvas.drawBitmap(this.filledBitmap, this.viewWidth / 4, this.viewHeight / 4, null);
				}

				// Results 1 to 3 choose the star bitmap; any other result draws no star.
				switch (this.task.result) {

				case 1: // 1 Estrella

					// Draw star
					canvas.drawBitmap(this.activity.star1Bitmap, this.starX, 0, null);
					break;

				case 2: // 2 Estrellas

					// Draw star
					canvas.drawBitmap(this.activity.star2Bitmap, this.starX, 0, null);
					break;

				case 3: // 3 Estrellas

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

		final Typeface tf = Typeface.createFromAsset(this.activity.getAssets(), "fonts/PatrickHand-Regular.ttf");

		this.paint.setTypeface(tf);

		// Compute text size

		final int[] textSize = TextSizeCalculator.computeTextSize(this.task.par1, (int) (this.activity.cellWidth * 0.7), (int) ((this.activity.cellHeight - this.activity.star0Bitmap.getHeight()) * 0.8), this.paint);

		// The fit box is 70% of the cell width and 80% of the cell height left under the star;
		// index 0 of the result is the font size.
		this.paint.setTextSize(textSize[0]);

		// Uses the cell height, not h, e.g. cell 300, star 60, textSize[3] 150, textSize[4] 20
		// gives 300 - 20 - (300 - 60 - 150) / 2 = 235.
		this.textY = (int) ((float) this.activity.cellHeight - textSize[4] - ((float) (this.activity.cellHeight - this.activity.star0Bitmap.getHeight() - textSize[3])) / 2.0f);
		// Centres a text width of textSize[2], e.g. (200 - 80) / 2 = 60.
		this.textX = (this.viewWidth - textSize[2]) / 2;

		// Integer division before the float store, e.g. (200 - 75) / 2 = 62.
		this.starX = (w - this.activity.star0Bitmap.getWidth()) / 2;

		// Load existing file for picture

		if (this.task.par2 != null) {

			// par2 holds a drawable id as a decimal string. A non-numeric value throws
			// NumberFormatException.
			final int drawableId = Integer.parseInt(this.task.par2);
			this.outlineBitmap = BitmapUtils.decodeScaledBitmap(this.activity, drawableId, w / 2, h / 2);

			// A mutable copy, since createBitmap of a whole immutable bitmap returns that bitmap.
			this.filledBitmap = this.outlineBitmap.copy(Bitmap.Config.ARGB_8888, true);

			// SRC_ATOP paints only over pixels the copy already has, so inside this circle of
			// radius h around the corner, transparent areas stay transparent.
			final Canvas canvas = new Canvas(this.filledBitmap);

			final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
			paint.setColor(Color.MAGENTA);

			canvas.drawCircle(0, 0, h, paint);
		}

		// Load background image

		this.backgroundBitmap = BitmapUtils.decodeBitmapStretched(this.activity, R.drawable.fondo_tarea, this.activity.cellWidth, this.activity.cellHeight);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		if (this.task == null) {
			return false;
		}

		// Down and move are consumed but ignored; returning true keeps the gesture so that
		// ACTION_UP arrives.
		final int action = MotionEventCompat.getActionMasked(event);

		switch (action) {

		case MotionEvent.ACTION_DOWN:
			break;

		case MotionEvent.ACTION_MOVE:
			break;

		case MotionEvent.ACTION_UP:

			// Show task screen

			final Intent i = new Intent(this.activity, Task_Letra.class);
			// Sent as an intent extra, so Task must be Serializable or Parcelable.
			i.putExtra("task", this.task);

			// Recorded on the activity before Task_Letra starts with request code 1.
			this.activity.taskView = this;
			this.activity.currentIndex = this.taskIndex;
			this.activity.startActivityForResult(i, 1);
			break;
		}

		return true;
	}
}
