/*
 * Draws a photo and lays out its damage ovals in one view group. imageFrame maps the bitmap into
 * view pixels by fitting it and then applying the zoom matrix; onDraw draws the bitmap there, and
 * onLayout places each DamageOval by scaling its fractional rectangle into that same frame. Pinch
 * and drag gestures change only the zoom matrix and request a new layout, so the picture and the
 * ovals move together. Dragging an oval edits its fractional rectangle in place and is reported to
 * the listener when the finger lifts.
 */
package com.talvivo.sdk.internal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.talvivo.sdk.internal.damage_annotation.DamageOval;
import com.talvivo.sdk.internal.models.IProcessInfos;

import java.util.List;

/**
 * Shows a photo fitted and centred in the view, zoomable by pinch (1x to 5x) and movable by drag
 * once zoomed, with one DamageOval child per annotation. An annotation's left, top, width and
 * height are fractions of the image, so the ovals follow the image through every zoom.
 */
public class NoteSurfaceView extends ViewGroup {

    public interface NoteSurfaceListener {
        void clickOnExistingNote(DamageOval oval);

        void onOvalMoved(DamageOval oval);
    }

    private static final float MAX_ZOOM = 5f;

    /**
     * Zoom and pan in view pixels, applied after the fit; the identity matrix means 1x with no
     * pan.
     */
    private final Matrix zoom = new Matrix();
    private final GestureDetector panDetector;
    private final ScaleGestureDetector scaleDetector;
    /**
     * How far a finger may drift, in pixels, before a touch on an oval counts as a drag.
     */
    private final int touchSlop;
    private Bitmap bitmap;
    private boolean moveableAnnotations;
    private int orientation;
    private NoteSurfaceListener listener;
    /**
     * The last raw screen position seen by dragOval, updated after every event it handles.
     */
    private float lastX, lastY;
    private boolean ovalMoved;

    public NoteSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A ViewGroup skips onDraw by default; without this the bitmap would never be drawn.
        setWillNotDraw(false);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The target zoom is clamped to 1 to 5 and then turned into a relative step, e.g.
                // zoom 4 with factor 1.5 targets 6, which clamps to 5, giving a step of 5 / 4 =
                // 1.25.
                float scale = Math.max(1f, Math.min(MAX_ZOOM, currentZoom() * detector.getScaleFactor())) / currentZoom();
                // Scaling about the pinch focus keeps the point under the fingers in place.
                zoom.postScale(scale, scale, detector.getFocusX(), detector.getFocusY());
                // The ovals must be placed again; onLayout then invalidates so that the bitmap is
                // redrawn too.
                requestLayout();
                return true;
            }
        });
        panDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // At 1x the fitted image stays put; a drag moves it only once zoomed.
                if (currentZoom() > 1f) {
                    zoom.postTranslate(-distanceX, -distanceY);
                    requestLayout();
                }
                return true;
            }
        });
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        requestLayout();
        invalidate();
    }

    /**
     * Replaces the ovals with one per annotation, its index being the annotation's.
     */
    public void setBubbles(List<IProcessInfos> annotations) {
        removeAllViews();
        for (IProcessInfos annotation : annotations) {
            // The annotation's fields are fractions of the image, so the rectangle is in 0 to 1
            // units, not pixels.
            RectF rect = new RectF(annotation.getLeft(), annotation.getTop(),
                    annotation.getLeft() + annotation.getWidth(), annotation.getTop() + annotation.getHeight());
            final DamageOval oval = new DamageOval(getContext(), annotation.getIndex(), rect);
            oval.setOnClickListener(v -> {
                if (listener != null) listener.clickOnExistingNote(oval);
            });
            // dragOval returns true whenever annotations are moveable, which takes over the touch,
            // so it calls performClick itself on a tap.
            oval.setOnTouchListener(this::dragOval);
            addView(oval);
        }
    }

    /**
     * When true, dragging an oval moves it and reports onOvalMoved on release; a tap still
     * clicks it.
     */
    public void setMoveableAnnotations(boolean moveableAnnotations) {
        this.moveableAnnotations = moveableAnnotations;
    }

    public void setListener(NoteSurfaceListener listener) {
        this.listener = listener;
    }

    /**
     * A new orientation changes the frame the image fits in, so the zoom starts over.
     */
    public void setOrientation(int orientation) {
        if (this.orientation != orientation) {
            this.orientation = orientation;
            resetZoom();
        }
    }

    /**
     * The zoom and pan applied on top of the fitted image, in view pixels (a copy).
     */
    public Matrix getTransform() {
        // A copy, so a caller cannot change the live zoom.
        return new Matrix(zoom);
    }

    public void resetZoom() {
        zoom.reset();
        requestLayout();
        invalidate();
    }

    private float currentZoom() {
        // For this uniform scale, mapping a radius of 1 gives the zoom factor, e.g. 2 at 2x, and
        // is unaffected by pan.
        return zoom.mapRadius(1f);
    }

    /**
     * The image's rectangle in view pixels: the bitmap fitted and centred, or the whole view while
     * no bitmap is shown, then zoomed.
     */
    private RectF imageFrame() {
        RectF frame = new RectF(0, 0, getWidth(), getHeight());
        if (bitmap != null) {
            RectF image = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
            Matrix fit = new Matrix();
            // E.g. a 2000 by 1000 bitmap in a 1000 by 1000 view scales by 0.5 and is centred,
            // giving the frame (0, 250, 1000, 750).
            fit.setRectToRect(image, frame, Matrix.ScaleToFit.CENTER);
            fit.mapRect(frame, image);
        }
        // The zoom acts on the fitted frame, so at 1x the frame is just the fit.
        zoom.mapRect(frame);
        return frame;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        RectF frame = imageFrame();
        for (int i = 0; i < getChildCount(); i++) {
            RectF rect = ((DamageOval) getChildAt(i)).getRect();
            // E.g. an oval left of 0.1 in the frame (0, 250, 1000, 750) lands at 0 + 0.1 × 1000 =
            // 100 pixels.
            int left = Math.round(frame.left + rect.left * frame.width());
            int top = Math.round(frame.top + rect.top * frame.height());
            int right = Math.round(frame.left + rect.right * frame.width());
            int bottom = Math.round(frame.top + rect.bottom * frame.height());
            // Each oval is measured exactly to its computed size, because the parent decides where
            // and how big every oval is.
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(right - left, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(bottom - top, MeasureSpec.EXACTLY));
            getChildAt(i).layout(left, top, right, bottom);
        }
        // The frame may have moved, so the bitmap is redrawn to match the ovals.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null) {
            // A null source rectangle draws the whole bitmap, stretched to the frame.
            canvas.drawBitmap(bitmap, null, imageFrame(), null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Panning is skipped during a pinch, so two moving fingers zoom without also dragging the
        // image.
        if (!scaleDetector.isInProgress()) {
            panDetector.onTouchEvent(event);
        }
        // Every touch is consumed, so this view keeps receiving the rest of each gesture.
        return true;
    }

    private boolean dragOval(View view, MotionEvent event) {
        if (!moveableAnnotations) {
            // Returning false leaves the oval's normal click handling in charge.
            return false;
        }
        DamageOval oval = (DamageOval) view;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // lastX and lastY are set to this touch's position after the switch.
                ovalMoved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // A finger's jitter within the touch slop keeps it a tap.
                if (!ovalMoved && Math.hypot(event.getRawX() - lastX, event.getRawY() - lastY) < touchSlop) {
                    return true;
                }
                RectF frame = imageFrame();
                // Raw screen coordinates are used because the oval itself moves under the finger.
                // The pixel step becomes a fraction of the image, e.g. 50 pixels across a
                // 1000-pixel-wide frame moves the oval by 0.05.
                oval.getRect().offset((event.getRawX() - lastX) / frame.width(), (event.getRawY() - lastY) / frame.height());
                ovalMoved = true;
                requestLayout();
                break;
            case MotionEvent.ACTION_UP:
                // No drag past the slop means a tap, which clicks the oval.
                if (!ovalMoved) {
                    oval.performClick();
                } else if (listener != null) {
                    listener.onOvalMoved(oval);
                }
                break;
        }
        // Recorded on every event, ACTION_DOWN included, so the first move measures from where the
        // touch began.
        lastX = event.getRawX();
        lastY = event.getRawY();
        return true;
    }
}
