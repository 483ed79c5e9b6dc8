/*
 * Holds nine fixed connect-the-dots pictures, numbered 1 to 9, each a list of ScaledPoint dots
 * given in percent of the picture's width and height. getDotsForPicture builds the list for an
 * index, renderDotsImage scales it to a bitmap size and paints one filled circle per dot, and
 * getPictureResource maps the same index to a drawable. The two switches share this numbering, so
 * a picture added to one needs the same number in the other.
 */
package com.teltarix.myABC.dots;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.teltarix.myABC.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers only; no state is kept between calls.
 */
public class DotPictures {
	/**
	 * Returns a raw List of ScaledPoint, or null for any index outside 1 to 9, because only the
	 * default branch leaves l unset. Every call builds new point objects, so scaling one result
	 * never changes another.
	 */
	public static List getDotsForPicture(int index) {
		List l = null;
		switch (index) {
		case 1:
			l = getFatDuckDots();
			break;
		case 2:
			l = getDogDots();
			break;
		case 3:
			l = getOwlDots();
			break;
		case 4:
			l = getFishDots();
			break;
		case 5:
			l = getCowDots();
			break;
		case 6:
			l = getEagleDots();
			break;
		case 7:
			l = getCatDots();
			break;
		case 8:
			l = getBirdDots();
			break;
		case 9:
			l = getFlowerDots();
			break;
		default:
			break;
		}
		return l;
	}

	/**
	 * The index must be 1 to 9: for any other value the list is null and l.size() throws a
	 * NullPointerException. Dot positions scale with width and height, but dotRadius is a fixed
	 * pixel size.
	 */
	public static Bitmap renderDotsImage(int index, int width, int height,
			int dotRadius) {
		// A new ARGB_8888 bitmap starts fully transparent, so everything except the dots stays
		// transparent.
		Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas cv = new Canvas(bmp);
		Paint pa = new Paint(Paint.ANTI_ALIAS_FLAG);
		pa.setColor(Color.parseColor("#759106"));
		pa.setStyle(Paint.Style.FILL_AND_STROKE);

		List l = getDotsForPicture(index);
		for (int i = 0; i < l.size(); i++) {
			// The cast holds because each list builder below adds only ScaledPoint objects.
			ScaledPoint sp = (ScaledPoint) l.get(i);
			// scaleTo overwrites the point's pixel fields and truncates toward zero: at 800 by
			// 600, the duck's first dot (4.68, 41.74) gives 800*4.68/100 = 37.44 and 600*41.74/100
			// = 250.44, so it is drawn at (37, 250).
			sp.scaleTo(width, height);
			cv.drawCircle(sp.pixelX, sp.pixelY, dotRadius, pa);
		}

		// A new bitmap is created on every call and handed to the caller.
		return bmp;
	}

	/**
	 * Returns 0, which is not a valid resource id, for any index outside 1 to 9.
	 */
	public static int getPictureResource(int index) {
		int ret = 0;
		switch (index) {
		case 1:
			ret = R.drawable.fat_duck_rs;
			break;
		case 2:
			ret = R.drawable.dog;
			break;
		case 3:
			ret = R.drawable.dots_owl;
			break;
		case 4:
			ret = R.drawable.dots_fish;
			break;
		case 5:
			ret = R.drawable.dots_cow;
			break;
		case 6:
			ret = R.drawable.dots_eagle;
			break;
		case 7:
			ret = R.drawable.dots_cat;
			break;
		case 8:
			ret = R.drawable.dots_bird;
			break;
		// Case 9 has no break and runs on into default, which only breaks, so ret keeps the flower
		// drawable.
		case 9:
			ret = R.drawable.dots_flower;
		default:
			break;
		}
		return ret;
	}

	/**
	 * Duck outline with 21 dots. Coordinates are percents from 0 to 100 of width and height, and
	 * the list keeps the order in which the points are written.
	 */
	public static List getFatDuckDots() {
		List l = new ArrayList();

		l.add(new ScaledPoint(4.68, 41.74));
		l.add(new ScaledPoint(20.25, 33.6448598130841));
		l.add(new ScaledPoint(38.0625, 29.9065420560748));
		l.add(new ScaledPoint(55.3125, 31.4641744548287));

		l.add(new ScaledPoint(56.0625, 14.9532710280374));
		l.add(new ScaledPoint(65.625, 7.78816199376947));
		l.add(new ScaledPoint(75.1875, 19.3146417445483));

		l.add(new ScaledPoint(83.625, 32.7102803738318));

		l.add(new ScaledPoint(81.9375, 36.1370716510903));
		l.add(new ScaledPoint(71.625, 29.9065420560748));
		l.add(new ScaledPoint(84.5625, 41.1214953271028));
		l.add(new ScaledPoint(86.25, 52.3364485981309));
		l.add(new ScaledPoint(81.5625, 70.7165109034268));

		l.add(new ScaledPoint(55.875, 83.8006230529595));
		l.add(new ScaledPoint(65.8125, 89.0965732087227));
		l.add(new ScaledPoint(51.5625, 90.0311526479751));
		l.add(new ScaledPoint(51.9375, 84.1121495327103));

		l.add(new ScaledPoint(38.25, 79.4392523364486));
		l.add(new ScaledPoint(32.0625, 71.6510903426791));
		l.add(new ScaledPoint(20.8125, 64.797507788162));

		l.add(new ScaledPoint(6.6875, 45.7445482866044));

		return l;
	}

	/**
	 * Dog outline with 17 dots in percent coordinates.
	 */
	public static List getDogDots() {
		List l = new ArrayList();

		l.add(new ScaledPoint(16.21, 32.03));
		l.add(new ScaledPoint(34.38, 16.8));
		l.add(new ScaledPoint(53.13, 9.38));
		l.add(new ScaledPoint(65.63, 15.23));

		l.add(new ScaledPoint(83.3, 29.43));
		l.add(new ScaledPoint(77.44, 52.34));
		l.add(new ScaledPoint(67.48, 23.05));
		l.add(new ScaledPoint(70.41, 55.08));
		l.add(new ScaledPoint(62.5, 74.35));
		l.add(new ScaledPoint(59.28, 58.33));
		l.add(new ScaledPoint(50.1, 58.72));
		l.add(new ScaledPoint(48.73, 73.18));
		l.add(new ScaledPoint(39.94, 66.80));
		l.add(new ScaledPoint(33.98, 54.04));
		l.add(new ScaledPoint(35.16, 25.52));
		l.add(new ScaledPoint(25.78, 54.82));
		l.add(new ScaledPoint(16.99, 39.84));

		return l;
	}

	/**
	 * Owl with only 6 dots. The y values 96.06 and 98.15 put two dots close to the bottom edge,
	 * where a large dotRadius gets clipped.
	 */
	public static List getOwlDots() {
		List l = new ArrayList();

		l.add(new ScaledPoint(19.14, 16.67));
		l.add(new ScaledPoint(81.79, 14.12));

		l.add(new ScaledPoint(75.00, 36.57));

		l.add(new ScaledPoint(83.95, 96.06));
		l.add(new ScaledPoint(15.74, 98.15));

		l.add(new ScaledPoint(20.99, 32.87));

		return l;
	}

	/**
	 * Fish outline with 14 dots; the first lies at x 3.52, near the left edge.
	 */
	public static List getFishDots() {
		List l = new ArrayList();

		l.add(new ScaledPoint(3.52, 38.41));

		l.add(new ScaledPoint(53.03, 16.15));
		l.add(new ScaledPoint(60.64, 19.66));
		l.add(new ScaledPoint(68.55, 17.97));

		l.add(new ScaledPoint(83.3, 47.27));

		l.add(new ScaledPoint(72.17, 75.91));
		l.add(new ScaledPoint(49.22, 91.41));

		l.add(new ScaledPoint(53.71, 83.2));
		l.add(new ScaledPoint(16.99, 84.77));
		l.add(new ScaledPoint(37.3, 64.97));
		l.add(new ScaledPoint(12.3, 72.79));
		l.add(new ScaledPoint(5.37, 61.33));

		l.add(new ScaledPoint(32.32, 45.05));
		l.add(new ScaledPoint(14.45, 35.16));

		return l;
	}

	/**
	 * Cow outline with 13 dots in percent coordinates.
	 */
	public static List getCowDots() {
		List l = new ArrayList();
		l.add(new ScaledPoint(21.33, 48.00));
		l.add(new ScaledPoint(33.00, 27.70));
		l.add(new ScaledPoint(22.67, 16.89));
		l.add(new ScaledPoint(34.44, 17.93));
		l.add(new ScaledPoint(46.33, 6.81));
		l.add(new ScaledPoint(57.11, 15.26));
		l.add(new ScaledPoint(71.44, 5.78));
		l.add(new ScaledPoint(56.67, 31.26));
		l.add(new ScaledPoint(70.44, 41.48));
		l.add(new ScaledPoint(73.11, 67.11));
		l.add(new ScaledPoint(54.67, 88.44));
		l.add(new ScaledPoint(44.44, 63.56));
		l.add(new ScaledPoint(24.78, 61.48));
		return l;
	}

	/**
	 * Eagle with 15 dots. The first, at y 2.3, lies near the top edge, so at 600 pixels high it
	 * lands on row 13 and larger radii are cut off.
	 */
	public static List getEagleDots() {
		List l = new ArrayList();

		l.add(new ScaledPoint(18.26, 2.3));
		l.add(new ScaledPoint(41.6, 36.69));

		l.add(new ScaledPoint(50.68, 39.42));

		l.add(new ScaledPoint(79.69, 7.48));
		l.add(new ScaledPoint(87.7, 18.99));

		l.add(new ScaledPoint(79.2, 49.21));
		l.add(new ScaledPoint(60.35, 65.32));

		l.add(new ScaledPoint(52.73, 54.82));
		l.add(new ScaledPoint(64.84, 75.54));

		l.add(new ScaledPoint(50.1, 72.23));
		l.add(new ScaledPoint(40.43, 80.0));

		l.add(new ScaledPoint(32.81, 70.5));
		l.add(new ScaledPoint(40.82, 56.98));
		l.add(new ScaledPoint(34.28, 50.07));

		l.add(new ScaledPoint(16.11, 7.91));

		return l;
	}

	/**
	 * Cat outline with 12 dots in percent coordinates.
	 */
	public static List getCatDots() {
		List l = new ArrayList();

		l.add(new ScaledPoint(19.19, 33.45));

		l.add(new ScaledPoint(33.55, 4.95));

		l.add(new ScaledPoint(42.34, 25.60));
		l.add(new ScaledPoint(56.12, 26.62));

		l.add(new ScaledPoint(81.90, 13.31));
		l.add(new ScaledPoint(69.01, 45.39));
		l.add(new ScaledPoint(70.33, 59.04));

		l.add(new ScaledPoint(57.14, 82.42));
		l.add(new ScaledPoint(53.63, 76.11));
		l.add(new ScaledPoint(42.93, 80.03));
		l.add(new ScaledPoint(16.70, 54.27));

		l.add(new ScaledPoint(21.83, 36.35));

		return l;
	}

	/**
	 * Bird with 10 dots; x reaches 93.99, close to the right edge.
	 */
	public static List getBirdDots() {
		List l = new ArrayList();

		l.add(new ScaledPoint(5.22, 63.44));

		l.add(new ScaledPoint(77.42, 8.61));
		l.add(new ScaledPoint(93.99, 14.94));
		l.add(new ScaledPoint(86.29, 26.36));
		l.add(new ScaledPoint(85.64, 41.83));
		l.add(new ScaledPoint(65.80, 67.66));
		l.add(new ScaledPoint(84.73, 88.05));

		l.add(new ScaledPoint(56.27, 88.40));

		l.add(new ScaledPoint(49.09, 64.15));
		l.add(new ScaledPoint(26.63, 59.05));

		return l;
	}

	/**
	 * Flower outline with 16 dots in percent coordinates.
	 */
	public static List getFlowerDots() {
		List l = new ArrayList();

		l.add(new ScaledPoint(24.32, 47.63));
		l.add(new ScaledPoint(43.07, 46.04));

		l.add(new ScaledPoint(34.28, 21.15));
		l.add(new ScaledPoint(48.73, 34.1));

		l.add(new ScaledPoint(58.01, 12.95));
		l.add(new ScaledPoint(56.64, 40.72));
		l.add(new ScaledPoint(72.56, 30.22));
		l.add(new ScaledPoint(63.77, 53.09));
		l.add(new ScaledPoint(82.32, 68.06));

		l.add(new ScaledPoint(65.04, 70.07));

		l.add(new ScaledPoint(74.8, 93.38));
		l.add(new ScaledPoint(56.35, 76.12));
		l.add(new ScaledPoint(49.51, 93.96));
		l.add(new ScaledPoint(45.61, 74.68));
		l.add(new ScaledPoint(33.89, 83.6));
		l.add(new ScaledPoint(39.36, 60.86));

		return l;
	}

}
