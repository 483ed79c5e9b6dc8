/*
 * Click handler that wipes the PaintView through clearCanvas, which fills its bitmap with white,
 * resets the touch point and redraws it.
 */
package com.teltarix.myABC;

import android.view.View;

class PaintClearListener implements View.OnClickListener {
    final ActBabypaint babypaint;
    private final PaintView paintView;

    PaintClearListener(ActBabypaint babypaint, PaintView paintView) {
        this.babypaint = babypaint;
        this.paintView = paintView;
    }

    @Override
    public void onClick(View v) {
        paintView.clearCanvas();
    }
}
