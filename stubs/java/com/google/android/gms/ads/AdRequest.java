/*
 * Stand-in for Google Mobile Ads' AdRequest, an outside ad service that is not rebuilt here: it
 * only carries what the app sets on it.
 */
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public final class AdRequest {

	public static final String DEVICE_ID_EMULATOR = "EMULATOR";

	final List<String> testDevices;
	final boolean childDirected;

	private AdRequest(Builder b) {
		testDevices = b.testDevices;
		childDirected = b.childDirected;
	}

	public static final class Builder {
		final List<String> testDevices = new ArrayList<String>();
		boolean childDirected;

		public Builder addTestDevice(String deviceId) {
			testDevices.add(deviceId);
			return this;
		}

		public Builder tagForChildDirectedTreatment(boolean childDirected) {
			this.childDirected = childDirected;
			return this;
		}

		public AdRequest build() {
			return new AdRequest(this);
		}
	}
}
