package com.teltarix.myABC;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * The paint view.
 */
class PaintView extends View implements View.OnTouchListener {

    /**
     * Reference to the parent, to get buffer data.
     */
    final ActBabypaint activity;
    /**
     * Shared by every draw. Its stroke width is reset to 1 at the start of each frame.
     */
    Paint paint;
    Matrix matrix = new Matrix();

    /**
     * Coordenadas de contacto con la pantalla.
     */
    float touchX = 0, touchY = 0, prevX = 0, prevY = 0;
    /**
     * The internal bitmap buffer.
     */
    Bitmap bitmap;
    /**
     * The canvas to draw to the buffer.
     */
    Canvas drawCanvas;
    /**
     * Ancho y alto del bitmap
     */
    int width, height;
    /**
     * Timer
     */
    long lastTouchTime = 0;

    /**
     * Constructor.
     *
     * @param activity
     * @param context
     */
    public PaintView(ActBabypaint activity, Context context) {
        super(context);

        this.activity = activity;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // load the picture and create the bitmap
        if (activity.imageBytes != null) {
            // Decoded bitmaps are immutable by default, so the image is copied into a mutable
            // ARGB_8888 bitmap that drawCanvas can draw into.
            InputStream imageStream = new ByteArrayInputStream(activity.imageBytes);

            // decode the input stream
            bitmap = BitmapFactory.decodeStream(imageStream);

            // work with mutable
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);

            // update the size
            width = bitmap.getWidth();
            height = bitmap.getHeight();
        } else {
            width = 0;
            height = 0;
        }
    }

    /**
     * Clear the content of the canvas-buffer.
     */
    public void clearCanvas() {
        // Setting the touch to (0,0) means nothing is painted until the next touch.
        bitmap.eraseColor(Color.WHITE);
        drawCanvas = new Canvas(bitmap);
        touchX = 0;
        touchY = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setStrokeWidth(1);

        // (0,0) means there is no pending point to paint.
        if (touchX == 0 && touchY == 0) {
            // nothing
        } else {
            paint.setColor(activity.selectedColor);
            paint.setStyle(Paint.Style.FILL);

            if (prevX != 0 && prevY != 0) {
                // A line twice the brush size wide matches the circle diameter, so strokes join
                // smoothly.
                paint.setStrokeWidth(activity.brushSize * 2);

                drawCanvas.drawLine(prevX, prevY, touchX, touchY, paint);

                paint.setStrokeWidth(1);

                drawCanvas.drawCircle(touchX, touchY, activity.brushSize, paint);
            } else {
                drawCanvas.drawCircle(touchX, touchY, activity.brushSize, paint);
            }

            prevX = touchX;
            prevY = touchY;
        }

        // draw bitmap buffer
        canvas.drawBitmap(bitmap, matrix, paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The buffer is replaced only when none exists or the view is larger in either direction,
        // and replacing it discards the loaded picture. For example, a 600x800 image in a 720x1000
        // view gets a blank buffer.
        if (width < w || height < h || bitmap == null) {
            width = w;
            height = h;

            // create new bitmap buffer
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

            // erases the bitmap.
            bitmap.eraseColor(Color.WHITE);
        }

        // wrap the bitmap buffer
        drawCanvas = new Canvas(bitmap);
    }

    @Override
    public boolean onTouch(final View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            lastTouchTime = System.currentTimeMillis();
        }

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // a new stroke starts unless the finger was lifted only briefly
            if (System.currentTimeMillis() - lastTouchTime > 50) {
                prevX = 0;
                prevY = 0;
            }

            lastTouchTime = 0;
        }

        // draw
        touchX = event.getX();
        touchY = event.getY();
        // onDraw paints whenever the point is non-zero, so any redraw stamps the brush at the last
        // point again.
        invalidate();

        return true;
    }
}
