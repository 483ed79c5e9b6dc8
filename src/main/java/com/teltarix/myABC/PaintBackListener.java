/*
 * Click handler that hands the finished painting back by calling returnImageResult on
 * ActBabypaint.
 */
package com.teltarix.myABC;

import android.view.View;

class PaintBackListener implements View.OnClickListener {
    final ActBabypaint babypaint;

    PaintBackListener(ActBabypaint babypaint) {
        this.babypaint = babypaint;
    }

    @Override
    public void onClick(View v) {
        babypaint.returnImageResult();
    }
}
