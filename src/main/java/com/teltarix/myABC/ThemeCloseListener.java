/*
 * Click handler that closes the Temas activity by calling finish on it.
 */
package com.teltarix.myABC;

import android.view.View;

class ThemeCloseListener implements View.OnClickListener {
    final Temas temas;

    ThemeCloseListener(Temas temas) {
        this.temas = temas;
    }

    @Override
    public void onClick(View view) {
        temas.finish();
    }
}
