/*
 * Click handler that opens the Temas screen with the extra "serie" set to 1 and no transition
 * animation. It does nothing while the main activity's container field is non-null.
 */
package com.teltarix.myABC;

import android.content.Intent;
import android.view.View;

/**
 * Starts the theme screen of the second theme serie
 */
class SecondSerieListener implements View.OnClickListener {

    final MainAct activity;

    SecondSerieListener(MainAct activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        if (this.activity.container != null) {
            return;
        }

        Intent i = new Intent(this.activity, Temas.class);
        i.putExtra("serie", 1);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        this.activity.startActivity(i);
    }
}
