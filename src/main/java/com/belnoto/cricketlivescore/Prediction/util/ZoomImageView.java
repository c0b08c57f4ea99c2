/*
 * Keeps the user's pinch and drag in a separate zoom matrix and applies it after a fit-centre
 * mapping each time. Because of that, the base fit always follows the current view and drawable
 * size. The scale field tracks the zoom matrix's scale factor and is kept between 1 and 4.
 */
package com.belnoto.cricketlivescore.Prediction.util;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view for the picture gallery: the image starts fitted to the view, pinching zooms it
 * between 1x and 4x around the fingers, and while zoomed a drag moves it (the pager does not
 * swipe then).
 */
public class ZoomImageView extends AppCompatImageView {

    public final Matrix zoomMatrix = new Matrix();
    public final ScaleGestureDetector scaleDetector;
    public float scale = 1f, lastX, lastY;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The target scale is clamped first, and factor is the ratio needed to reach it:
                // at scale 3.5 with a gesture factor of 1.5, the target 5.25 clamps to 4, so
                // factor becomes 4 / 3.5 ≈ 1.14.
                float factor = Math.max(1f, Math.min(4f, scale * detector.getScaleFactor())) / scale;
                scale *= factor;
                zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyZoom();
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // A drag pans only while the image is zoomed in and no pinch is running. The delta uses
        // the previous event's position.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && scale > 1f && !scaleDetector.isInProgress()) {
            zoomMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
            applyZoom();
        }
        // The last position is recorded on every event, pinches included, so the first move after
        // a touch-down or a pinch measures from where the finger really was.
        lastX = event.getX();
        lastY = event.getY();
        // While the image is zoomed in, or while two fingers are down, the parent is asked not to
        // take the touch, so the drag pans the image instead of paging.
        getParent().requestDisallowInterceptTouchEvent(scale > 1f || event.getPointerCount() > 1);
        return true;
    }

    public void applyZoom() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        // At 1x any pan is dropped, so zooming back out returns the image to its fitted place.
        if (scale <= 1f) {
            zoomMatrix.reset();
        }
        Matrix matrix = new Matrix();
        matrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        matrix.postConcat(zoomMatrix);
        setScaleType(ScaleType.MATRIX);
        setImageMatrix(matrix);
    }
}
