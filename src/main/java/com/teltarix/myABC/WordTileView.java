/*
 * Draws one WordTile of the Task_Words board and lets the user drag it with one finger. The tile's
 * bounds array is the shared state: onTouch moves the view and calls tile.moveTo with the same
 * left/top, and onDraw re-applies bounds to the view position on every draw before painting by
 * tile type (placemark border and colour, outlined text, or a letter image). Below API 11 the
 * position lives in RelativeLayout margins, from API 11 in setX/setY. After each handled touch
 * event the owning Task_Words checks matches, then completion, then repaints its tiles.
 */
package com.teltarix.myABC;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.support.v4.view.MotionEventCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Clase extendida para el manejo de los eventos de mover las fichas en
 * Task_Words.
 */
class WordTileView extends TextView implements View.OnTouchListener {
    /**
     * Owning task; supplies tileSize, letterRatio, sdkVersion, frontLayout and the completed flag,
     * and is notified after each handled touch event.
     */
    final Task_Words words;
    /**
     * Last touch position in screen coordinates.
     */
    float downX, downY;
    Paint paint;
    /**
     * Model of this tile; its type picks the drawing branch and its bounds hold the position read
     * by onDraw and written by onTouch.
     */
    WordTile tile;
    /**
     * Id of the pointer dragging the tile.
     */
    private int activePointer = MotionEvent.INVALID_POINTER_ID;

    /**
     * Constructor.
     *
     * @param context the context
     * @param tile    the tile
     */
    public WordTileView(Task_Words words, Context context, WordTile tile) {
        super(context);

        // store the ref
        this.words = words;
        this.tile = tile;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // set the initial position
        if (words.sdkVersion < Build.VERSION_CODES.HONEYCOMB) {
            RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(words.tileSize, words.tileSize);
            layout.leftMargin = tile.bounds[0];
            layout.topMargin = tile.bounds[1];

            layout.leftMargin = 50;
            layout.topMargin = 50;

            setLayoutParams(layout);
        } else {
            setLayoutParams(new RelativeLayout.LayoutParams(words.tileSize, words.tileSize));

            setX(tile.bounds[0]);
            setY(tile.bounds[1]);
        }
    }

    @SuppressLint("NewApi")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Placemark: repositioned from bounds, outlined in red and tinted by colorIndex; an index
        // other than 1, 2 or 3 keeps the current background.
        if (tile.type == 1) {
            if (words.sdkVersion < Build.VERSION_CODES.HONEYCOMB) {
                RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(words.tileSize, words.tileSize);
                layout.leftMargin = tile.bounds[0];
                layout.topMargin = tile.bounds[1];

                setLayoutParams(layout);
            } else {
                setX(tile.bounds[0]);
                setY(tile.bounds[1]);
            }

            paint.setColor(Color.RED);
            paint.setStrokeWidth(5);
            canvas.drawLine(0, 0, getWidth(), 0, paint);
            canvas.drawLine(0, 0, 0, getHeight(), paint);
            canvas.drawLine(getWidth(), getWidth(), 0, getWidth(), paint);
            canvas.drawLine(getWidth(), getWidth(), getWidth(), 0, paint);

            if (tile.colorIndex == 1) setBackgroundColor(Color.parseColor("#FF07FA99"));
            if (tile.colorIndex == 2) setBackgroundColor(Color.parseColor("#FFFA0775"));
            if (tile.colorIndex == 3) setBackgroundColor(Color.parseColor("#0FDDDCE0"));
        }

        else if (tile.type == 2) {
            if (words.sdkVersion < Build.VERSION_CODES.HONEYCOMB) {
                RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(words.tileSize, words.tileSize);
                layout.leftMargin = tile.bounds[0];
                layout.topMargin = tile.bounds[1];

                setLayoutParams(layout);
            } else {
                setX(tile.bounds[0]);
                setY(tile.bounds[1]);
            }

            // contour
            paint.setStrokeWidth(3);
            // The text is drawn twice, each copy filled and then stroked in black: a blue copy,
            // then a red copy 5 px right and lower on top of it; with tileSize 100 they sit at
            // (20, 80) and (25, 85).
            paint.setTextSize(words.letterRatio);
            paint.setTypeface(Typeface.MONOSPACE);
            paint.setColor(Color.BLUE);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawText(tile.text, 20, words.tileSize - 20, paint);

            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawText(tile.text, 20, words.tileSize - 20, paint);

            // content
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawText(tile.text, 25, words.tileSize - 15, paint);

            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawText(tile.text, 25, words.tileSize - 15, paint);
        }

        else if (tile.type == 3) {
            if (words.sdkVersion < Build.VERSION_CODES.HONEYCOMB) {
                RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(words.tileSize, words.tileSize);
                layout.leftMargin = tile.bounds[0];
                layout.topMargin = tile.bounds[1];

                setLayoutParams(layout);
            } else {
                setX(tile.bounds[0]);
                setY(tile.bounds[1]);
            }

            // set image
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                setBackgroundDrawable(tile.drawable);
            } else {
                setBackground(tile.drawable);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int pointerIndex;
        float x = 0;
        float y = 0;
        float dx = 0;
        float dy = 0;
        RelativeLayout.LayoutParams layout;

        // get pointer id
        final int pointerId = MotionEventCompat.getPointerId(event, 0);

        // once completed, ignore new touches unless a drag is in progress
        if (words.completed && activePointer == MotionEvent.INVALID_POINTER_ID) {
            return false;
        }

        int action = MotionEventCompat.getActionMasked(event);

        // get view on-screen coordinates
        int loc[] = new int[2];
        // Event coordinates are relative to this view, which moves during the drag; adding its
        // on-screen location gives screen coordinates, so the difference between two events
        // reflects finger motion only.
        view.getLocationOnScreen(loc);

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // resolve pointer index
                if (activePointer == MotionEvent.INVALID_POINTER_ID) {
                    // A drag starts only when no pointer is tracked; its starting point is kept in
                    // screen coordinates.
                    pointerIndex = MotionEventCompat.getActionIndex(event);

                    // get position
                    x = MotionEventCompat.getX(event, pointerIndex);
                    y = MotionEventCompat.getY(event, pointerIndex);

                    // compute translation
                    x += loc[0];
                    y += loc[1];

                    // assign coords
                    downX = x;
                    downY = y;

                    // track pointer id
                    activePointer = pointerId;
                }

                break;

            case MotionEvent.ACTION_MOVE:
                if (activePointer == pointerId) {
                    // set the new index
                    pointerIndex = MotionEventCompat.findPointerIndex(event, activePointer);

                    // get position
                    x = MotionEventCompat.getX(event, pointerIndex);
                    y = MotionEventCompat.getY(event, pointerIndex);

                    // compute translation
                    x += loc[0];
                    y += loc[1];

                    // compute delta
                    dx = x - downX;
                    dy = y - downY;

                    // assign coords, by default set at current
                    downX = x;
                    downY = y;

                    // before API 11 the position is kept in the layout margins
                    if (words.sdkVersion < Build.VERSION_CODES.HONEYCOMB) {
                        layout = (RelativeLayout.LayoutParams) view.getLayoutParams();

                        // When a step would push a margin below 0 or past the container size minus
                        // the view size, it is swapped for a one-pixel step or zero; the & here
                        // evaluates both sides.
                        if (dx < 0 & layout.leftMargin + dx < 0) dx = 1;
                        if (dy < 0 & layout.topMargin + dy < 0) dy = 0;
                        if (dx > 0 & layout.leftMargin + dx > words.frontLayout.getWidth() - view.getWidth()) dx = -1;
                        if (dy > 0 & layout.topMargin + dy > words.frontLayout.getHeight() - view.getHeight()) dy = 0;

                        // Bounds and margins get the same position, so onDraw's repositioning from
                        // bounds agrees with the layout.
                        tile.moveTo((int) (layout.leftMargin + dx), (int) (layout.topMargin + dy));

                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(words.tileSize, words.tileSize);
                        params.leftMargin = (int) (dx + layout.leftMargin);
                        params.topMargin = (int) (layout.topMargin + dy);

                        view.setLayoutParams(params);
                    } else {
                        // avoid lost the view
                        if (dx < 0 & view.getX() + dx < 0) dx = 1;
                        if (dy < 0 & view.getY() + dy < 0) dy = 1;
                        // The far limits add frontLayout's own x/y, so they are measured in the
                        // parent's coordinates, like getX/getY; an overshooting step becomes a
                        // one-pixel step back.
                        if (dx > 0 & view.getX() + dx > words.frontLayout.getWidth() + words.frontLayout.getX() - view.getWidth()) dx = -1;
                        if (dy > 0 & view.getY() + dy > words.frontLayout.getHeight() + words.frontLayout.getY() - view.getHeight()) dy = -1;
                        // moveTo shifts right and bottom by the same amount, keeping the tile
                        // size; a view at x 40 with dx 12 stores 52 as left and is set to x 52.
                        tile.moveTo((int) (view.getX() + dx), (int) (view.getY() + dy));

                        // set to the new delta
                        view.setX(view.getX() + dx);
                        view.setY(view.getY() + dy);
                    }
                }

                break;

            case MotionEvent.ACTION_UP:
                // Only the tracking pointer ends the drag; clearing it lets a later ACTION_DOWN
                // start a new one and lets the completed check block touches again.
                if (activePointer == pointerId) {
                    activePointer = MotionEvent.INVALID_POINTER_ID;
                }

                break;

            default:
                break;
        }

        // force check
        words.checkMatches();
        words.checkCompleted();

        // repaint the placemarks
        words.invalidateTiles();

        return true;
    }
}
