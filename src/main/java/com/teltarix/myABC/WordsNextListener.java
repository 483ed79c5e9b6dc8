package com.teltarix.myABC;

import android.view.View;

/**
 * Click handler that ends the Task_Words screen by calling finishWithAction with the action
 * "next".
 */
class WordsNextListener implements View.OnClickListener {
    final Task_Words words;

    WordsNextListener(Task_Words words) {
        this.words = words;
    }

    @Override
    public void onClick(View view) {
        words.finishWithAction("next");
    }
}
