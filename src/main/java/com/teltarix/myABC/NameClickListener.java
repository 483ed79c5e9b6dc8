package com.teltarix.myABC;

import android.view.View;
import android.widget.TextView;

class NameClickListener implements View.OnClickListener {
    final MainAct activity;

    NameClickListener(MainAct activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        // The register box does not block: the label shows the stored name until OK sets the new one.
        UserNameLoader.showRegister(activity, R.id.ly_main_setts, null);
		TextView tv_prof_name = (TextView) activity.findViewById(R.id.tv_main_name);
		tv_prof_name.setText(UserNameLoader.loadName(activity));
	}
}
