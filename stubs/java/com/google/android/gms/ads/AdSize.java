/*
 * Stand-in for Google Mobile Ads' AdSize, an outside ad service that is not rebuilt here: only the
 * banner size that the app names.
 */
package com.google.android.gms.ads;

public final class AdSize {

	public static final AdSize BANNER = new AdSize(320, 50);

	final int widthDp;
	final int heightDp;

	private AdSize(int widthDp, int heightDp) {
		this.widthDp = widthDp;
		this.heightDp = heightDp;
	}
}
