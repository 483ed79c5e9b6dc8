package com.teltarix.myABC;

import android.view.View;

/**
 * Click handler that ends the Task_Words screen by calling finishWithAction with an empty action
 * string.
 */
class WordsClearListener implements View.OnClickListener {
    final Task_Words words;

    WordsClearListener(Task_Words words) {
        this.words = words;
    }

    @Override
    public void onClick(View view) {
        words.finishWithAction("");
    }
}
