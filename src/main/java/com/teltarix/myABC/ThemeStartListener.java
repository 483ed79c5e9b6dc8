/*
 * Click handler that starts Activity_Index from the Temas activity, carrying the theme name in the
 * "tema" extra and adding FLAG_ACTIVITY_NO_ANIMATION to skip the transition.
 */
package com.teltarix.myABC;

import android.content.Intent;
import android.view.View;

class ThemeStartListener implements View.OnClickListener {
    final Temas temas;
    /**
     * The theme name.
     */
    private final String tema;

    ThemeStartListener(Temas temas, String tema) {
        this.temas = temas;
        this.tema = tema;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(temas, Activity_Index.class);
        i.putExtra("tema", tema);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        temas.startActivity(i);
    }
}
