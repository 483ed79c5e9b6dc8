/*
 * Loads one interstitial ad when constructed and shows it on every third countAndShow call. The
 * count is a static field shared by all instances for the life of the process.
 */
package com.teltarix.demo;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Shows a full-screen ad every few finished tasks.
 */
public class InterstitialAds {

	/** Every this many calls of countAndShow the ad shows. */
	static final int EVERY = 3;

	/** Calls counted over all tasks of this run of the app. */
	static int count = 0;

	private final InterstitialAd interstitial;

	public InterstitialAds(Activity activity, String adUnitId) {
		interstitial = new InterstitialAd(activity);
		interstitial.setAdUnitId(adUnitId);
		// The request is tagged for child-directed treatment.
		interstitial.loadAd(new AdRequest.Builder().tagForChildDirectedTreatment(true).build());
	}

	/**
	 * Counts one call, and shows the ad when the count reaches a multiple of EVERY.
	 */
	public void countAndShow() {
		count++;
		// If the ad is not loaded on a multiple of EVERY, that turn is lost; the next chance is
		// three calls later, so calls 3, 6 and 9 can show it.
		if (count % EVERY == 0 && interstitial.isLoaded()) {
			interstitial.show();
		}
	}
}
