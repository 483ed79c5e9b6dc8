/*
 * Click handler that ends the connect-the-dots screen through ConDotsActivity.finishWithResult,
 * whatever view was clicked.
 */
package com.teltarix.myABC;

import android.view.View;

/**
 * Finishes the connect-the-dots task.
 */
class RestartListener implements View.OnClickListener {

    final ConDotsActivity activity;

    RestartListener(ConDotsActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        this.activity.finishWithResult();
    }
}
