/*
 * fit maps the bitmap into the view with one uniform scale and centres it. It records that mapping
 * twice: in matrix for drawing and in imageRect for bounds. fit runs from both setImageBitmap and
 * onSizeChanged, and each run resets cropRect to the whole picture. On ACTION_DOWN, onTouchEvent
 * records which edges a gesture moves as a bit mask in dragging. Each later move passes its step
 * to drag, which keeps cropRect inside imageRect and at least minSize wide and high.
 * getCroppedBitmap undoes the mapping, and all rectangles are in view pixels.
 */
package com.mirefen.dictionary.englishdictionary.Extra.cameragallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows a picture fitted into the view with a crop frame over it. Dragging near an edge or corner
 * moves that edge or corner, dragging inside the frame moves the whole frame. The frame starts
 * over the whole picture.
 */
public class adb_CropView extends View {
    /**
     * These are bit flags that can be combined, so LEFT|TOP (3) drags the top-left corner. MOVE is
     * only ever set alone.
     */
    static final int LEFT = 1, TOP = 2, RIGHT = 4, BOTTOM = 8, MOVE = 16;

    Bitmap bitmap;
    Matrix matrix = new Matrix();
    float scale;
    RectF imageRect = new RectF();
    RectF cropRect = new RectF();
    Paint dimPaint = new Paint();
    Paint framePaint = new Paint();
    Paint handlePaint = new Paint();
    float touchRange, minSize, handleSize;
    int dragging;
    float lastX, lastY;

    public adb_CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Sizes are given in dp times the density. At density 3.0, touchRange is 72 px, minSize 96
        // px, and each handle square is 48 px wide, since handleSize is half its width.
        touchRange = 24 * density;
        minSize = 32 * density;
        handleSize = 8 * density;
        dimPaint.setColor(Color.argb(150, 0, 0, 0));
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
        handlePaint.setColor(Color.rgb(255, 193, 7));
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        fit();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    void fit() {
        // Until both a bitmap and a laid-out size exist this does nothing. Whichever of
        // setImageBitmap or onSizeChanged comes second does the fitting.
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // Take a 1080x1920 view and a 2000x1000 bitmap. The two scales are 0.54 and 1.92, so the
        // minimum, 0.54, is used. The picture becomes 1080x540 with dx 0 and dy (1920-540)/2 =
        // 690.
        scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        float dx = (getWidth() - bitmap.getWidth() * scale) / 2;
        float dy = (getHeight() - bitmap.getHeight() * scale) / 2;
        matrix.setScale(scale, scale);
        matrix.postTranslate(dx, dy);
        imageRect.set(dx, dy, dx + bitmap.getWidth() * scale, dy + bitmap.getHeight() * scale);
        // The frame restarts over the whole picture, so a size change drops the user's frame.
        cropRect.set(imageRect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, null);
        // Four rectangles dim the picture outside the frame. The top and bottom ones span the full
        // width, while the left and right strips run only between the frame's top and bottom, so
        // no area is dimmed twice.
        canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, cropRect.top, dimPaint);
        canvas.drawRect(imageRect.left, cropRect.bottom, imageRect.right, imageRect.bottom, dimPaint);
        canvas.drawRect(imageRect.left, cropRect.top, cropRect.left, cropRect.bottom, dimPaint);
        canvas.drawRect(cropRect.right, cropRect.top, imageRect.right, cropRect.bottom, dimPaint);
        canvas.drawRect(cropRect, framePaint);
        // A handle is centred on each of the four corners, 2 * handleSize on a side.
        float[] xs = {cropRect.left, cropRect.right};
        float[] ys = {cropRect.top, cropRect.bottom};
        for (float x : xs) {
            for (float y : ys) {
                canvas.drawRect(x - handleSize, y - handleSize, x + handleSize, y + handleSize, handlePaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            // Returning false leaves every touch to other views until a picture is set.
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dragging = 0;
                // The frame's span is widened by touchRange, so a touch just outside a corner
                // still grabs it.
                boolean inY = y > cropRect.top - touchRange && y < cropRect.bottom + touchRange;
                boolean inX = x > cropRect.left - touchRange && x < cropRect.right + touchRange;
                // Because of the else, a touch near both side edges takes LEFT, and likewise TOP
                // over BOTTOM. For example, with a 96 px frame and a 72 px range, a tap at its
                // centre is 48 px from both sides, so LEFT wins.
                if (inY && Math.abs(x - cropRect.left) < touchRange) dragging |= LEFT;
                else if (inY && Math.abs(x - cropRect.right) < touchRange) dragging |= RIGHT;
                if (inX && Math.abs(y - cropRect.top) < touchRange) dragging |= TOP;
                else if (inX && Math.abs(y - cropRect.bottom) < touchRange) dragging |= BOTTOM;
                // MOVE is chosen only when no edge matched. In a small frame the edge zones can
                // cover the whole inside, so the frame cannot then be moved.
                if (dragging == 0 && cropRect.contains(x, y)) dragging = MOVE;
                lastX = x;
                lastY = y;
                // Not taking ACTION_DOWN means Android sends this view no further events of that
                // gesture, so moves never run with dragging at 0.
                return dragging != 0;
            case MotionEvent.ACTION_MOVE:
                // lastX and lastY are updated after each move, so drag receives only the step
                // since the previous event.
                drag(x - lastX, y - lastY);
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = 0;
                return true;
        }
        return false;
    }

    void drag(float dx, float dy) {
        if (dragging == MOVE) {
            // The step is clamped so the frame stays inside the picture. If the frame's left edge
            // is 10 px right of the picture's left edge, a step of -30 becomes -10.
            dx = Math.max(imageRect.left - cropRect.left, Math.min(imageRect.right - cropRect.right, dx));
            dy = Math.max(imageRect.top - cropRect.top, Math.min(imageRect.bottom - cropRect.bottom, dy));
            cropRect.offset(dx, dy);
            return;
        }
        // Each edge is clamped against the picture edge and against the opposite edge less
        // minSize. With left 100, right 300, minSize 96 and dx +150, the left edge stops at 204.
        if ((dragging & LEFT) != 0)
            cropRect.left = Math.max(imageRect.left, Math.min(cropRect.right - minSize, cropRect.left + dx));
        if ((dragging & RIGHT) != 0)
            cropRect.right = Math.min(imageRect.right, Math.max(cropRect.left + minSize, cropRect.right + dx));
        if ((dragging & TOP) != 0)
            cropRect.top = Math.max(imageRect.top, Math.min(cropRect.bottom - minSize, cropRect.top + dy));
        if ((dragging & BOTTOM) != 0)
            cropRect.bottom = Math.min(imageRect.bottom, Math.max(cropRect.top + minSize, cropRect.bottom + dy));
    }

    /** The part of the picture inside the frame, in the picture's own pixels. */
    public Bitmap getCroppedBitmap() {
        // Each edge is converted back by subtracting imageRect's origin and dividing by scale: 54
        // px in at scale 0.54 becomes pixel 100. The clamps absorb rounding past the bitmap's
        // edges, and Math.max(1, ...) keeps the size positive, because createBitmap rejects zero.
        int left = Math.max(0, Math.round((cropRect.left - imageRect.left) / scale));
        int top = Math.max(0, Math.round((cropRect.top - imageRect.top) / scale));
        int right = Math.min(bitmap.getWidth(), Math.round((cropRect.right - imageRect.left) / scale));
        int bottom = Math.min(bitmap.getHeight(), Math.round((cropRect.bottom - imageRect.top) / scale));
        return Bitmap.createBitmap(bitmap, left, top, Math.max(1, right - left), Math.max(1, bottom - top));
    }
}
