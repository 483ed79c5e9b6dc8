package com.teltarix.myABC;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.teltarix.demo.BitmapUtils;
import com.teltarix.demo.TextSizeCalculator;

/**
 * Clase para dibujar la letra y detectar los toques sobre esta.
 */
@SuppressLint("NewApi")
class LetterView extends View implements View.OnTouchListener {

    /**
     * Owning task. It supplies slots, pad, letterSize, sdkVersion and the screen size, and this
     * view also writes pad back into it.
     */
    final Task_Letra task;
    /**
     * Total de pixeles opacos a rellenar.
     */
    public int totalPixels = 0;
    /**
     * Running count of highlight-coloured pixels. Each touch subtracts the count near the touch
     * before painting and adds it back afterwards.
     */
    public int filledPixels = 0;
    /**
     * Set on ACTION_UP and reset to 0 on ACTION_DOWN. A new touch within 50 ms of lifting
     * continues the previous stroke.
     */
    long lastTouchTime;
    String letter;
    Paint paint;
    /**
     * Últimas coordenadas de contacto con la pantalla.
     */
    float touchX, touchY, lastX, lastY;
    /**
     * Coordenadas de dibujo de la letra.
     */
    int textX, textY;
    /**
     * Ancho y alto del bitmap de trabajo
     */
    int bufferWidth, bufferHeight;
    /**
     * The bitmap buffer to perform the internal work.
     */
    Bitmap buffer;
    /**
     * The canvas to draw to the buffer.
     */
    Canvas drawCanvas;
    /**
     * Indica si hay un toque pendiente de dibujar.
     */
    boolean touched = false;
    /**
     * The color for the highlight when a letter is touched.
     */
    int highlightColor;
    /**
     * Decoded only when task.pic is non-zero, and onDraw reads it only in that same case.
     */
    Bitmap letterBitmap;
    /**
     * Medidor del progreso de rellenado.
     */
    ProgressBar progressBar;
    /**
     * Number of red pixels.
     */
    int redCount;
    /**
     * Number of white pixels.
     */
    int whiteCount;

    /**
     * Constructor.
     *
     * @param letterTask The parent Task
     * @param context    The parent
     * @param data       The letter to draw
     */
    public LetterView(Task_Letra letterTask, Context context, String data) {
        // Centres a letterSize square on the screen. For example, screenWidth 1080 and letterSize
        // 500 give an offset of 290.
        super(context);

        task = letterTask;
        letter = data;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        touchX = 0;
        touchY = 0;
        bufferWidth = 0;
        bufferHeight = 0;

        highlightColor = Color.MAGENTA;

        if (letterTask.task.pic != 0) {
            letterBitmap = BitmapUtils.decodeScaledBitmap(letterTask, letterTask.task.pic, letterTask.letterSize, letterTask.letterSize);
        }

        // setX/setY exist only from API 11, so older versions centre the view with layout margins.
        if (letterTask.sdkVersion < Build.VERSION_CODES.HONEYCOMB) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(letterTask.letterSize, letterTask.letterSize);
            params.leftMargin = (letterTask.screenWidth - letterTask.letterSize) / 2;
            params.topMargin = (letterTask.screenHeight - letterTask.letterSize) / 2;
            setLayoutParams(params);
        } else {
            setLayoutParams(new RelativeLayout.LayoutParams(letterTask.letterSize, letterTask.letterSize));
            setX((letterTask.screenWidth - letterTask.letterSize) / 2);
            setY((letterTask.screenHeight - letterTask.letterSize) / 2);
        }

        if (letterTask.task.pic != 0) {
            // pad is the brush radius: 8% of letterSize for images and 7% for text. For example,
            // letterSize 500 gives 40 or 35.
            letterTask.pad = (int) (letterTask.letterSize * .08f);
        } else {
            letterTask.pad = (int) (letterTask.letterSize * .07f);
        }

        // This can be null, so onTouch checks it before refreshing progress.
        progressBar = (ProgressBar) findViewById(R.id.progressBar1);
    }

    /**
     * Counts the number of opaque pixels in the bitmap.
     *
     * @param bitmap The Bitmap object to check.
     * @return The number of opaque pixels.
     */
    private int countOpaquePixels(Bitmap bitmap) {
        // Reads into the shared task.slots, which onSizeChanged allocates, and counts every entry
        // with non-zero alpha.
        int count = 0;
        final int height = bitmap.getHeight();
        final int width = bitmap.getWidth();

        // obtain slots
        bitmap.getPixels(task.slots, 0, width, 1, 1, width - 1, height - 1);

        for (int i = 0; i < task.slots.length; i++) {
            if (Color.alpha(task.slots[i]) != 0) {
                count += 1;
            }
        }

        return count;
    }

    /**
     * Cuenta los pixeles del bitmap que tengan el color.
     *
     * @param bitmap     El bitmap a comprobar.
     * @param color_ARGB El valor ARGB del color.
     * @return El número de pixeles que tiene el color.
     */
    private int countColorPixels(Bitmap bitmap, int color_ARGB) {
        // Overwrites task.slots, so whatever an earlier count left there is lost.
        bitmap.getPixels(task.slots, 0, bitmap.getWidth(), 1, 1, bitmap.getWidth() - 1, bitmap.getHeight() - 1);

        return countMatchingPixels(task.slots, color_ARGB);
    }

    /**
     * Cuenta los pixeles del bitmap que tengan el color.
     *
     * @param bitmap     El bitmap a comprobar.
     * @param color_ARGB El valor ARGB del color.
     * @param alpha      Alpha del color (no usado).
     * @param centerX    The center X coordinate.
     * @param centerY    The center Y coordinate.
     * @param radius     The radius around the center.
     * @return El número de pixeles que tiene el color.
     */
    private int countColorPixelsNear(Bitmap bitmap, int color_ARGB, int alpha, int centerX, int centerY, int radius) {
        // Counts exact colour matches in a square of side 2*radius around the centre, clipped to
        // the bitmap. Below API 11 it always returns 0. For example, centre (10,10) and radius 35
        // clip minX to 0 and give maxX 45.
        int count = 0;
        int[] pixels;

        if (task.sdkVersion < Build.VERSION_CODES.HONEYCOMB) {
            // nothing is counted below API 11
        } else {
            final int height = bitmap.getHeight();
            final int width = bitmap.getWidth();

            int minX = centerX - radius;
            int maxX = centerX + radius;
            int minY = centerY - radius;
            int maxY = centerY + radius;

            if (minX > width) minX = width;
            if (minX < 0) minX = 0;
            if (minY > height) minY = height;
            if (minY < 0) minY = 0;

            if (maxX > width) maxX = width;
            if (maxX < 0) maxX = 0;
            if (maxY > height) maxY = height;
            if (maxY < 0) maxY = 0;

            // A fresh array sized to the clipped region. Its row stride equals the region width.
            pixels = new int[(maxX - minX) * (maxY - minY)];

            count = 0;

            bitmap.getPixels(pixels, 0, (maxX - minX), minX, minY, (maxX - minX), (maxY - minY));

            count = countMatchingPixels(pixels, color_ARGB);
        }

        return count;
    }

    /**
     * Exact ARGB equality, so anti-aliased edge pixels in blended colours are not counted.
     */
    private int countMatchingPixels(int[] pixels, int color) {
        int count = 0;
        int pos;

        for (pos = 0; pos < pixels.length; pos += 1) {
            if (pixels[pos] == color) count += 1;
        }

        return count;
    }

    /**
     * After this the buffer must not be drawn again. Drawing a recycled bitmap throws.
     */
    void recycleBitmap() {
        buffer.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // While the touch point is (0,0) the letter is drawn into the buffer. Afterwards only a
        // pending touch is applied.
        super.onDraw(canvas);

        paint.setStrokeWidth(1);

        // draw letter
        if (touchX == 0 && touchY == 0) {
            // Later passes paint over earlier ones: a blue fill plus outline, then a red fill,
            // then a black outline on top.
            if (task.task.pic == 0) {
                // texto
                paint.setColor(Color.BLUE);
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                drawCanvas.drawText(letter, textX, textY, paint);

                paint.setColor(Color.RED);
                paint.setStyle(Paint.Style.FILL);
                drawCanvas.drawText(letter, textX, textY, paint);

                paint.setColor(Color.BLACK);
                paint.setStyle(Paint.Style.STROKE);
                drawCanvas.drawText(letter, textX, textY, paint);
            } else {
                // imagen
                float y = (task.letterSize - letterBitmap.getHeight()) / 2;
                // Integer division happens before the float conversion. For example, letterSize
                // 500 and width 480 give x = 10.
                float x = (task.letterSize - letterBitmap.getWidth()) / 2;

                drawCanvas.drawBitmap(letterBitmap, x, y, paint);
            }

            // iniciar contador de pixeles
            if (totalPixels == 0) {
                // Counted only once, after the first drawing, so later redraws of the letter do
                // not reset the total.
                totalPixels = countOpaquePixels(buffer);
            }
        } else {
            // solo procesar un toque pendiente
            if (touched) {
                paint.setColor(highlightColor);
                paint.setStyle(Paint.Style.FILL);

                // eliminar la parte correspondiente del progreso
                filledPixels -= countColorPixelsNear(buffer, highlightColor, Color.alpha(Color.WHITE), (int) touchX, (int) touchY, task.pad);

                // SRC_ATOP paints only where the buffer already has pixels, so the highlight stays
                // inside the letter shape. The paint keeps this mode for later draws.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));

                // previously we touched?
                if (lastX != 0 && lastY != 0) {
                    // A line width of twice pad matches the circle diameter, so consecutive
                    // touches join without gaps.
                    paint.setStrokeWidth(task.pad * 2);
                    drawCanvas.drawLine(lastX, lastY, touchX, touchY, paint);
                    lastX = touchX;
                    lastY = touchY;
                }

                paint.setStrokeWidth(1);
                drawCanvas.drawCircle(touchX, touchY, task.pad, paint);
                // Measuring before and after painting means overlapping strokes add only the newly
                // covered pixels.
                filledPixels += countColorPixelsNear(buffer, highlightColor, Color.alpha(Color.WHITE), (int) touchX, (int) touchY, task.pad);

                // store previous coordenates
                lastX = touchX;
                lastY = touchY;

                // Clearing the flag keeps redraws that have other causes from repainting the same
                // touch.
                touched = false;
            }
        }

        // draw bitmap buffer
        canvas.drawBitmap(buffer, new Matrix(), new Paint());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {

        // Rebuilt only when the size really changes. A rebuild discards all painting and
        // reallocates slots as width*height entries.
        if (bufferWidth != w || bufferHeight != h) {
            bufferWidth = w;
            bufferHeight = h;

            // create bitmap buffer
            buffer = Bitmap.createBitmap(bufferWidth, bufferHeight, Bitmap.Config.ARGB_8888);
            // erases the bitmap.
            buffer.eraseColor(Color.TRANSPARENT);

            // wrap new bitmap buffer
            drawCanvas = new Canvas(buffer);

            // update slots
            task.slots = new int[bufferWidth * bufferHeight];

            // calculate text size
            Typeface face = Typeface.createFromAsset(task.getAssets(), "fonts/PatrickHand-Regular.ttf");
            paint.setTypeface(face);
            int[] textSize = TextSizeCalculator.computeTextSize(letter, bufferWidth, bufferHeight, paint);

            // For example, buffer 500x500 with textSize[2]=300, textSize[3]=300 and textSize[4]=20
            // gives textX 100 and textY 500-20-100 = 380.
            paint.setTextSize(textSize[0]);
            textY = bufferHeight - textSize[4] - ((bufferHeight - textSize[3]) / 2);
            textX = (bufferWidth - textSize[2]) / 2;

            // Below API 11 both counts stay 0, and redCount is the progress bar maximum.
            if (task.sdkVersion >= Build.VERSION_CODES.HONEYCOMB) {
                redCount = countColorPixels(buffer, Color.RED);
                whiteCount = countColorPixels(buffer, Color.WHITE);
            }
        }
    }

    @Override
    public boolean onTouch(final View v, MotionEvent event) {

        // lastX/lastY equal to 0 mean "no previous point", so the next draw stamps a circle
        // without a connecting line.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            lastTouchTime = System.currentTimeMillis();
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // a new stroke starts unless the finger was lifted only briefly
            if (System.currentTimeMillis() - lastTouchTime > 50) {
                lastX = 0;
                lastY = 0;
            }
            lastTouchTime = 0;
        }

        if (progressBar != null) {
            // refresh progress bar
            progressBar.setMax(redCount);
            progressBar.setProgress(filledPixels);
        }

        // draw
        touchX = event.getX();
        touchY = event.getY();
        invalidate();
        touched = true;

        // Returning true keeps the MOVE and UP events of this gesture coming.
        return true;
    }
}
