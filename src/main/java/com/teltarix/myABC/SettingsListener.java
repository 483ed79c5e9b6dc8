/*
 * Shows the user-name registration view in the settings layout, then refreshes the name label from
 * UserNameLoader and restores immersive mode.
 */
package com.teltarix.myABC;

import android.view.View;
import android.widget.TextView;

import com.teltarix.demo.FullscreenHelper;

class SettingsListener implements View.OnClickListener {
	final MainAct activity;

	SettingsListener(MainAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Unlike the open listeners, this runs even while an overlay is held in the container.
		UserNameLoader.showRegister(activity, R.id.ly_main_setts, null);
		((TextView) activity.findViewById(R.id.tv_main_name)).setText(UserNameLoader
				.loadName(activity));
		FullscreenHelper.applyImmersiveMode(activity, R.id.Lay_main);
	}
}
