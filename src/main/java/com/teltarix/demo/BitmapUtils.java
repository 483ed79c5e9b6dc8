/*
 * Decodes a drawable resource at its full size and rescales it: either to fit inside a box with
 * its aspect ratio kept, or stretched to exact pixels. It also draws a desaturated ARGB_8888 copy
 * of a bitmap. The methods are independent and keep no state.
 */
package com.teltarix.demo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * Decodes drawables at the size the screens need them.
 */
public class BitmapUtils {

	/**
	 * The drawable scaled to fit inside maxWidth x maxHeight, keeping its aspect ratio.
	 */
	public static Bitmap decodeScaledBitmap(Context context, int resId, float maxWidth, float maxHeight) {
		Bitmap src = BitmapFactory.decodeResource(context.getResources(), resId);
		// The smaller ratio wins so both sides fit: a 400x200 image in a 100x100 box gives
		// min(0.25, 0.5) = 0.25 and a 100x50 result.
		float scale = Math.min(maxWidth / src.getWidth(), maxHeight / src.getHeight());
		// Math.max keeps each side at least 1 pixel, since a bitmap of size 0 cannot be created; a
		// 1000x1 image scaled by 0.1 would otherwise round its height to 0.
		return Bitmap.createScaledBitmap(src, Math.max(1, Math.round(src.getWidth() * scale)),
				Math.max(1, Math.round(src.getHeight() * scale)), true);
	}

	/**
	 * The drawable scaled to exactly width x height.
	 */
	public static Bitmap decodeBitmapStretched(Context context, int resId, float width, float height) {
		Bitmap src = BitmapFactory.decodeResource(context.getResources(), resId);
		// The float sizes are truncated, so a width of 99.9 becomes 99.
		return Bitmap.createScaledBitmap(src, (int) width, (int) height, true);
	}

	/**
	 * A grey copy of the bitmap.
	 */
	public static Bitmap toGrayscale(Bitmap src) {
		Bitmap grey = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
		ColorMatrix cm = new ColorMatrix();
		// Saturation 0 turns every colour into its grey of equal luminance and leaves alpha as it
		// is.
		cm.setSaturation(0);
		Paint paint = new Paint();
		paint.setColorFilter(new ColorMatrixColorFilter(cm));
		new Canvas(grey).drawBitmap(src, 0, 0, paint);
		return grey;
	}
}
