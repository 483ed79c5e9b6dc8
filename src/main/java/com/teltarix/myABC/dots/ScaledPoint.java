package com.teltarix.myABC.dots;

/**
 * Receives a checkpoint info in percent (0 to 100) and can resize it to daughter view.
 */
public class ScaledPoint {
	public int pixelX, pixelY;
	int sizeFactor = 1;
	float percentX, percentY;

	public ScaledPoint(double percentX, double percentY) {
		this.percentX = (float) percentX;
		this.percentY = (float) percentY;
	}

	/**
	 * Converts percent to pixels and truncates. For example, percentX 50 on width 801 gives 400,
	 * since 400.5 is cut down.
	 */
	public void scaleTo(int pixelWidth, int pixelHeight) {
		pixelX = (int) (pixelWidth * percentX / 100f);
		pixelY = (int) (pixelHeight * percentY / 100f);
	}

}
