package com.teltarix.myABC;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.teltarix.myABC.letters.LetterCache;

/**
 * Tile model. bounds holds the screen position, and its size is fixed at creation.
 */
class WordTile {
    final Task_Words owner;
    /**
     * The View associated to the tile.
     */
    View view;
    /**
     * 0: Undefined
     * 1: Placemark
     * 2: text
     * 3: image
     */
    int type;
    /**
     * Se marca al soltar la ficha sobre una casilla equivocada.
     */
    boolean missed;
    /**
     * The color index.
     */
    int colorIndex;
    /**
     * Data array that represent the tile in screen coordinates.
     * left/top/right/bottom
     */
    int[] bounds;
    /**
     * Texto a rellenar.
     */
    String text;
    /**
     * imagen a pintar el contenido.
     */
    BitmapDrawable drawable;

    /**
     * Constructor final inmediato.
     *
     * @param x    posición horizontal
     * @param y    posición vertical
     * @param pad  tamaño de la ficha
     * @param t    tipo de ficha
     * @param text texto contenido
     */
    public WordTile(Task_Words parent, int x, int y, int pad, int t, String text) {
        owner = parent;
        type = t;
        missed = false;

        // Placemarks start with colour index 3. Other types keep 0.
        if (type == 1) colorIndex = 3;

        if (type == 3) {
            LetterCache cache = LetterCache.getInstance(parent);

            // Image tiles need non-empty text, because only its first character is looked up.
            drawable = cache.getLetter(text.charAt(0));
        }

        bounds = new int[4];

        bounds[0] = x;
        bounds[1] = y;
        // pad is the side length. For example, x=100 and pad=80 give right = 180.
        bounds[2] = x + pad;
        bounds[3] = y + pad;

        this.text = text;
    }

    /**
     * Mover a punto concreto.
     *
     * @param x horizontal
     * @param y vertical
     */
    void moveTo(int x, int y) {
        // Right and bottom are shifted before left and top are overwritten, which preserves the
        // size. For example, [100,50,180,130] moved to (10,20) becomes [10,20,90,100].
        bounds[2] = bounds[2] + x - bounds[0];
        bounds[0] = x;
        bounds[3] = bounds[3] + y - bounds[1];
        bounds[1] = y;
    }

    void setView(View o) {
        view = o;
    }
}
