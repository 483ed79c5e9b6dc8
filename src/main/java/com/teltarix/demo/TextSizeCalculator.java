/*
 * Tries text sizes upward one pixel at a time on a copy of the paint. It keeps the measurements of
 * the last size whose text bounds still fit the box.
 */
package com.teltarix.demo;

import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Finds the largest text size at which a text fits a box.
 */
public class TextSizeCalculator {

	/**
	 * Returns [0] the largest text size at which text fits maxWidth x maxHeight, [1] the top of its
	 * bounds at that size, [2] the width to centre by: from the drawing point to the bounds' right
	 * plus the bounds' left once more, so x = (boxWidth - [2]) / 2 centres the glyphs, [3] the
	 * bounds' height, [4] the bounds' bottom below the baseline. The paint is not changed.
	 */
	public static int[] computeTextSize(String text, int maxWidth, int maxHeight, Paint paint) {
		Paint p = new Paint(paint);
		Rect bounds = new Rect();
		int[] fit = new int[5];
		// Sizes run up to twice maxHeight, because glyph bounds are usually smaller than the text
		// size; the loop stops at the first size that no longer fits.
		for (int size = 1; size <= maxHeight * 2; size++) {
			p.setTextSize(size);
			p.getTextBounds(text, 0, text.length(), bounds);
			if (bounds.width() > maxWidth || bounds.height() > maxHeight) {
				break;
			}
			// fit starts as all zeros, so if even size 1 does not fit, or maxHeight is 0, all five
			// values come back as 0.
			fit = new int[] { size, bounds.top, bounds.left + bounds.right, bounds.height(), bounds.bottom };
		}
		return fit;
	}
}
