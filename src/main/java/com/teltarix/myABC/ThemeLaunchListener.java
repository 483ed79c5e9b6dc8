/*
 * Click handler that starts Activity_Index from Temas, passing the stored theme name under the
 * extra key "tema" and asking the system to skip the transition animation.
 */
package com.teltarix.myABC;

import android.content.Intent;
import android.view.View;

class ThemeLaunchListener implements View.OnClickListener {
    final Temas temas;
    /**
     * Tema a lanzar.
     */
    private final String tema;

    ThemeLaunchListener(Temas temas, String tema) {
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
