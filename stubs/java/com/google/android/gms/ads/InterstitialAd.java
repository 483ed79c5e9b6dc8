/*
 * Stand-in for Google Mobile Ads' InterstitialAd, an outside ad service that is not rebuilt here:
 * it is loaded at once, and show() only counts the showings, with no screen of its own.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	String adUnitId;
	boolean loaded;
	int shown;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		shown++;
	}
}
