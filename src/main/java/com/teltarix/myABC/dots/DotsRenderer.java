/*
 * Draws the dots bitmap in full, then clips to a circle at its centre and draws the background
 * picture inside it, so the picture shows through a growing hole.
 */
package com.teltarix.myABC.dots;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;

/**
 * Draws the reveal after the last dot: the dots, and the picture through a circle in the middle
 * that grows with radius and covers the whole view at 200.
 */
public class DotsRenderer {

	public static void renderDots(Canvas canvas, Bitmap dotsBitmap, Bitmap backgroundBitmap, int radius) {
		canvas.drawBitmap(dotsBitmap, 0, 0, null);
		float cx = dotsBitmap.getWidth() / 2f;
		float cy = dotsBitmap.getHeight() / 2f;
		Path circle = new Path();
		// Math.hypot(cx, cy) is the distance from the centre to a corner, so radius 200 reaches
		// every corner; for 400x300 that distance is 250, and radius 100 gives a circle of 125.
		circle.addCircle(cx, cy, (float) Math.hypot(cx, cy) * radius / 200f, Path.Direction.CW);
		// save and restore limit the clip to the background draw, so later drawing on this canvas
		// is not clipped.
		canvas.save();
		canvas.clipPath(circle);
		canvas.drawBitmap(backgroundBitmap, 0, 0, null);
		canvas.restore();
	}
}
