/*
 * Connect-the-dots screen: the dots are joined in list order by dragging, and then a picture is
 * revealed. onSizeChanged scales each ScaledPoint to the view size and paints numbered circles
 * into dotsBitmap, which becomes the view background. onTouch follows one pointer and walks
 * currentDot and nextDot forward, drawing finished lines onto dotsBitmap. onDraw adds the rubber
 * line to the finger and, once every dot is joined, animates DotsRenderer with a growing radius; a
 * Handler repeatedly posting InvalidateRunnable drives the animation. onSizeChanged must run
 * before any touch, because pixel coordinates, dotRadius and dotsCanvas are set there.
 */
package com.teltarix.myABC;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Vibrator;
import android.support.v4.view.MotionEventCompat;
import android.view.MotionEvent;
import android.view.View;

import com.teltarix.demo.BitmapUtils;
import com.teltarix.myABC.dots.DotsRenderer;
import com.teltarix.myABC.dots.ScaledPoint;

import java.util.List;

/**
 * Task screen.
 */
class ConnectDotsView extends View implements View.OnTouchListener {

    /**
     * Supplies sdkVersion, pictureResId, backListener and finishWithResult.
     */
    final ConDotsActivity activity;

    /**
     * Raw list of ScaledPoint; list order is the order the dots must be joined, and it needs at
     * least one point before the first move event, since state 1 reads index currentDot.
     */
    List dots;

    Paint paint;

    /**
     * Both start at 0 so that the first nonzero size always builds the bitmaps.
     */
    int viewWidth;
    int viewHeight;

    /**
     * currentDot is the last joined dot, where the rubber line starts; nextDot is the dot to reach
     * next.
     */
    int currentDot;
    int nextDot;

    /**
     * 1 waits for the finger on currentDot, 2 drags a line toward nextDot, 3 animates the reveal,
     * 4 shows the finished picture.
     */
    int state;

    /**
     * Only one finger is tracked; INVALID_POINTER_ID means none.
     */
    private int activePointerId = MotionEvent.INVALID_POINTER_ID;
    /**
     * Latest finger position, the end of the rubber line in state 2.
     */
    float touchX;
    float touchY;

    Vibrator vibrator;

    Bitmap backgroundBitmap;

    /**
     * Holds the circles, numbers and finished lines; as the background, anything drawn on
     * dotsCanvas shows after the next invalidate.
     */
    Bitmap dotsBitmap;
    Canvas dotsCanvas;

    /**
     * Grows by 10 per 30 ms frame from 30, so 17 steps reach 200 and end the animation.
     */
    int animRadius = 30;
    int dotRadius = 20;

    public ConnectDotsView(ConDotsActivity activity, Context context, List dots) {
        super(context);

        this.activity = activity;
        this.dots = dots;

        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        this.viewWidth = 0;
        this.viewHeight = 0;

        this.currentDot = 0;
        this.nextDot = 0;

        this.state = 1;
        this.vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);

        // Assigned here although declared further down; releaseBitmaps removes any redraws still
        // queued on this handler.
        this.invalidateTask = new InvalidateRunnable(this);
        this.handler = new Handler();
    }

    /**
     * Euclidean distance, e.g. (0,0) to (3,4) gives 5.
     */
    float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.sqrt(Math.pow(x1 - x2, 2) + Math.pow(y1 - y2, 2));
    }

    /**
     * Call once the view is no longer drawn: a Canvas throws when asked to draw a recycled bitmap.
     */
    void releaseBitmaps() {

        if (this.dotsBitmap != null) {

            this.dotsBitmap.recycle();
        }

        if (this.backgroundBitmap != null) {

            this.backgroundBitmap.recycle();
        }

        if (this.handler != null) {

            this.handler.removeCallbacks(this.invalidateTask);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        this.paint.setStrokeWidth(1);

        // The rubber line runs from the centre of currentDot to the finger.
        if (this.state == 2) {

            final ScaledPoint p = (ScaledPoint) this.dots.get(this.currentDot);
            canvas.drawLine(p.pixelX, p.pixelY, this.touchX, this.touchY, this.paint);
        }

        if (this.state == 3) {

            DotsRenderer.renderDots(canvas, this.dotsBitmap, this.backgroundBitmap, this.animRadius);

            // Also queues a redraw one second later on every state-3 frame, so redraws still
            // arrive after the switch to state 4.
            this.handler.postDelayed(this.invalidateTask, 1000L);
            // Before Honeycomb the first frame jumps to radius 200, so the animation ends at once.
            if (this.activity.sdkVersion < Build.VERSION_CODES.HONEYCOMB){
                this.animRadius = 200;
            }
            if (this.animRadius >= 200) {

                // From here, clicks go to the activity's backListener, and onTouch finishes on any
                // touch.
                this.state = 4;

                this.setOnClickListener(this.activity.backListener);
            } else {

                this.animRadius += 10;

                this.handler.postDelayed(this.invalidateTask, 30);
            }
        }

        if (this.state == 4) {

            DotsRenderer.renderDots(canvas, this.dotsBitmap, this.backgroundBitmap, this.animRadius);
        }
    }

    private Runnable invalidateTask;
    private Handler handler;

    @SuppressLint("NewApi")
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {

        // A relayout at the same size keeps the lines on dotsBitmap; a new size builds a fresh
        // bitmap with only circles and numbers, while currentDot, nextDot and state are kept.
        if ((this.viewWidth != w) || (this.viewHeight != h)) {

            this.viewWidth = w;
            this.viewHeight = h;

            this.dotsBitmap = Bitmap.createBitmap(this.viewWidth, this.viewHeight, Bitmap.Config.ARGB_8888);
            this.dotsCanvas = new Canvas(this.dotsBitmap);

            final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.parseColor("#759106"));
            paint.setStyle(Paint.Style.FILL_AND_STROKE);

            // One percent of the width in integer math, e.g. w 720 gives 7; widths under 100 give
            // 0.
            this.dotRadius = (w * 1/100);

            for (int i = 0; i < this.dots.size(); i++) {

                final ScaledPoint point = (ScaledPoint) this.dots.get(i);
                // Must run before touches, which compare the finger to pixelX and pixelY.
                point.scaleTo(w, h);

                this.dotsCanvas.drawCircle(point.pixelX, point.pixelY, this.dotRadius, paint);

                // Draw number

                paint.setColor(Color.parseColor("#000000"));
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                // Label height is twice the radius, e.g. 14 px for radius 7.
                paint.setTextSize((this.dotRadius * 2));

                // Label 9 sits two radii to the left of its dot, and the others one radius to the
                // right; every label sits one radius above the centre.
                if ((i + 1) == 9)
                    this.dotsCanvas.drawText(Integer.toString(i + 1), point.pixelX - (this.dotRadius * 2), point.pixelY - this.dotRadius, paint);
                else
                    this.dotsCanvas.drawText(Integer.toString(i + 1), point.pixelX + this.dotRadius, point.pixelY - this.dotRadius, paint);

                paint.setStyle(Paint.Style.STROKE);
            }

            this.backgroundBitmap = BitmapUtils.decodeBitmapStretched(this.activity, this.activity.pictureResId, w, h);

            // setBackground exists only from Jelly Bean; older versions use setBackgroundDrawable.
            if (this.activity.sdkVersion < Build.VERSION_CODES.JELLY_BEAN) {

                this.setBackgroundDrawable(new BitmapDrawable(getResources(), this.dotsBitmap));
            } else {

                this.setBackground(new BitmapDrawable(getResources(), this.dotsBitmap));
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        int pointerIndex;
        float x;
        float y;
        final int action = MotionEventCompat.getActionMasked(event);


        // In state 4 any touch finishes with a result; the event is still processed below.
        if (this.state == 4) {
            this.activity.finishWithResult();
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // A second finger pressing while one is tracked is ignored.
                if (this.activePointerId == MotionEvent.INVALID_POINTER_ID) {
                    // Remember where we started
                    pointerIndex = MotionEventCompat.getActionIndex(event);
                    x = MotionEventCompat.getX(event, pointerIndex);
                    y = MotionEventCompat.getY(event, pointerIndex);
                    this.touchX = x;
                    this.touchY = y;
                    this.activePointerId = MotionEventCompat.getPointerId(event, 0);
                    // A new press drops a half-drawn line. Because currentDot no longer equals
                    // nextDot, state 1 then restarts from the same dot without advancing.
                    if (this.state == 2) {
                        this.state = 1;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                this.activePointerId = MotionEvent.INVALID_POINTER_ID;
                // Lifting the finger also drops the rubber line.
                if (this.state == 2) {
                    this.state = 1;
                }
                break;
            // After any secondary finger lifts, moves are ignored until the next ACTION_DOWN.
            case MotionEvent.ACTION_POINTER_UP:
                this.activePointerId = MotionEvent.INVALID_POINTER_ID;
                break;
            case MotionEvent.ACTION_MOVE:
                pointerIndex = MotionEventCompat.findPointerIndex(event, this.activePointerId);
                if (this.activePointerId != pointerIndex || this.activePointerId == MotionEvent.INVALID_POINTER_ID) return false;
                x = MotionEventCompat.getX(event, pointerIndex);
                y = MotionEventCompat.getY(event, pointerIndex);
                this.touchX = x;
                this.touchY = y;
                switch (this.state) {
                    // The finger counts as on a dot within two radii of its centre, e.g. within 14
                    // px for radius 7.
                    case 1:
                        ScaledPoint p = (ScaledPoint) this.dots.get(this.currentDot);
                        float d = distance(x, y, p.pixelX, p.pixelY);
                        if (d < (this.dotRadius * 2)) {
                            this.state = 2;
                            Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                            dotPaint.setColor(Color.parseColor("#FF00FF"));
                            dotPaint.setStyle(Paint.Style.FILL);
                            this.dotsCanvas.drawCircle(p.pixelX, p.pixelY, this.dotRadius, dotPaint);
                            // The indices are equal only at the very start, so the first touch
                            // makes nextDot 1 and leaves currentDot at 0.
                            if (this.currentDot == this.nextDot) {
                                this.currentDot = this.nextDot;
                                this.nextDot++;
                            }
                            this.vibrator.vibrate(5);
                        }
                        break;
                    case 2:
                        // Only nextDot is tested, so dots must be reached in list order; passing
                        // over any other dot does nothing.
                        p = (ScaledPoint) this.dots.get(this.nextDot);
                        d = distance(x, y, p.pixelX, p.pixelY);
                        if (d < (this.dotRadius * 2)) {
                            final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                            dotPaint.setColor(Color.parseColor("#FF00FF"));
                            dotPaint.setStyle(Paint.Style.FILL);
                            this.dotsCanvas.drawCircle(p.pixelX, p.pixelY, this.dotRadius, dotPaint);
                            ScaledPoint p1 = (ScaledPoint) this.dots.get(this.currentDot);
                            this.dotsCanvas.drawLine(p1.pixelX, p1.pixelY, p.pixelX, p.pixelY, dotPaint);
                            this.currentDot = this.nextDot;
                            this.nextDot++;
                            this.vibrator.vibrate(5);
                            // With 10 dots, joining index 9 makes nextDot 10, which switches to
                            // state 3, and onDraw then starts the reveal.
                            if (this.nextDot >= this.dots.size()) {
                                this.state = 3;
                            }
                        }
                        break;
                }
                // Move events return here, so the invalidate at the end of the method is skipped
                // for them.
                this.invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                this.activePointerId = MotionEvent.INVALID_POINTER_ID;
                break;
        }

        this.invalidate();

        return true;
    }
}
