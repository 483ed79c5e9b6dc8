/*
 * Click handler that opens Activity_Index from the Temas activity with the chosen theme name in
 * the "tema" extra, using FLAG_ACTIVITY_NO_ANIMATION so no transition animation plays.
 */
package com.teltarix.myABC;

import android.content.Intent;
import android.view.View;

class ThemeOpenListener implements View.OnClickListener {
    final Temas temas;
    /**
     * The theme name to start.
     */
    private final String tema;

    ThemeOpenListener(Temas temas, String tema) {
        this.temas = temas;
        this.tema = tema;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(temas, Activity_Index.class);
        i.putExtra("tema", tema);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        temas.startActivity(i);
    }
}
