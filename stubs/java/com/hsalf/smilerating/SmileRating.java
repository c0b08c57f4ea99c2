package com.hsalf.smilerating;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the SmileRating widget (com.github.sujithkanna:smileyrating), which no registry here
 * serves: five faces from terrible to great; a tap chooses one and reports it (level 1 to 5).
 */
public class SmileRating extends View {

    public interface OnRatingSelectedListener {
        void onRatingSelected(int level, boolean reselected);
    }

    private static final String[] NAMES = {"Terrible", "Bad", "Okay", "Good", "Great"};
    private static final int[] COLORS = {0xFFE53935, 0xFFFB8C00, 0xFFFDD835, 0xFF7CB342, 0xFF43A047};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnRatingSelectedListener listener;
    private int selected = -1;

    public SmileRating(Context context) {
        this(context, null);
    }

    public SmileRating(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setOnRatingSelectedListener(OnRatingSelectedListener listener) {
        this.listener = listener;
    }

    /** The chosen level, 1 to 5, or 0 before a choice. */
    public int getRating() {
        return selected + 1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, resolveSize((int) (width / 5f + 16 * getResources().getDisplayMetrics().density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / 5f;
        float radius = cell * 0.36f;
        float text = 12 * getResources().getDisplayMetrics().density;
        for (int i = 0; i < 5; i++) {
            float cx = cell * i + cell / 2, cy = radius + 4;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(i == selected ? COLORS[i] : Color.LTGRAY);
            canvas.drawCircle(cx, cy, i == selected ? radius : radius * 0.85f, paint);
            paint.setColor(Color.DKGRAY);
            canvas.drawCircle(cx - radius / 3, cy - radius / 4, radius / 10, paint);
            canvas.drawCircle(cx + radius / 3, cy - radius / 4, radius / 10, paint);
            // the mouth bends from a frown (terrible) to a smile (great)
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(radius / 10);
            float bend = (i - 2) * radius / 6;
            RectF mouth = new RectF(cx - radius / 2, cy + radius / 4 - Math.abs(bend), cx + radius / 2, cy + radius / 4 + Math.abs(bend));
            if (bend == 0) {
                canvas.drawLine(mouth.left, cy + radius / 3, mouth.right, cy + radius / 3, paint);
            } else {
                canvas.drawArc(mouth, bend > 0 ? 0 : 180, 180, false, paint);
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(text);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(NAMES[i], cx, cy + radius + text + 4, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a finger lift picks a face here, with no dragging or animation as in the library.
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0) {
            int face = Math.max(0, Math.min(4, (int) (event.getX() / (getWidth() / 5f))));
            boolean reselected = face == selected;
            selected = face;
            invalidate();
            performClick();
            if (listener != null) {
                listener.onRatingSelected(face + 1, reselected);
            }
        }
        return true;
    }
}
