/*
 * Draws a row of page dots under a horizontal RecyclerView, one per adapter item, plus a
 * highlighted dot that slides as the first visible item scrolls away. getItemOffsets reserves a
 * bottom strip under each item. onDrawOver centres the dots in that strip, paints every dot in the
 * inactive colour, then paints the active dot shifted by the scroll fraction. Sizes are pixel
 * values scaled by the system display density, and the shared Paint is recoloured before each
 * pass.
 */
package app.banner;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CircleIndicatorDecoration extends RecyclerView.ItemDecoration {

    /**
     * For example, a density of 2.0 gives a bottomPadding of 32 px, 8 px dots and 16 px gaps.
     */
    public static final float density = Resources.getSystem().getDisplayMetrics().density;

    public final int bottomPadding;

    public final float baseDotSize;

    public final float dotDiameter;

    public final float dotGap;

    public int activeColor = 0xDE000000;

    public int inactiveColor = 0x33000000;

    public final Interpolator interpolator;

    public final Paint paint;

    public CircleIndicatorDecoration(int activeColor, int inactiveColor) {


        bottomPadding = (int) (16 * density);

        baseDotSize = 4 * density;
        dotDiameter = baseDotSize;

        dotGap = 8 * density;

        interpolator = new AccelerateDecelerateInterpolator();

        paint = new Paint();
        // The stroke is as wide as the dot diameter around a circle of half that diameter, so it
        // covers the circle's inside and each dot draws as a filled disk.
        paint.setStrokeWidth(dotDiameter);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        this.activeColor = activeColor;
        this.inactiveColor = inactiveColor;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.bottom = bottomPadding;
    }

    // draws the indicator dots below the items
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        final int itemCount = parent.getAdapter().getItemCount();

        // With 3 items at density 2 this is 8*3 + 16*2 = 56 px. On a list 1080 px wide, the first
        // dot centre therefore starts at (1080 - 56) / 2 = 512.
        final float dotAreaSize =
                dotDiameter * itemCount + dotGap * Math.max(0, itemCount - 1);
        float coordinateX = (parent.getWidth() - dotAreaSize) / 2f;
        // This centres the dots vertically in the reserved strip: with bottomPadding 32 they sit
        // 16 px above the list's bottom edge.
        float coordinateY = parent.getHeight() - (bottomPadding / 2f);
        drawInactiveDots(c, coordinateX, coordinateY, itemCount);

        // A LinearLayoutManager is required here. When nothing is laid out (NO_POSITION), only the
        // inactive dots are drawn.
        final LinearLayoutManager lm = (LinearLayoutManager) parent.getLayoutManager();
        int firstVisibleItem = lm.findFirstVisibleItemPosition();
        if (firstVisibleItem == RecyclerView.NO_POSITION) {
            return;
        }

        final View firstVisibleView = lm.findViewByPosition(firstVisibleItem);
        final int firstVisibleWidth = firstVisibleView.getWidth();
        final int firstVisibleLeft = firstVisibleView.getLeft();
        final int firstItemRight = firstVisibleView.getRight();

        float shiftPerPixel = 1f / firstVisibleWidth;
        // This is the fraction of the first visible item scrolled off to the left. An item 1080 px
        // wide whose left edge is at -270 gives 0.25, and an item exactly in place gives 0. The
        // accelerate-decelerate curve then eases the slide so it moves slowly near both ends.
        float visibleShift = firstVisibleLeft * -1 * shiftPerPixel;

        float interpolatedX = interpolator.getInterpolation(visibleShift);
        drawActiveDot(c, coordinateX, coordinateY, firstVisibleItem, interpolatedX);
    }

    public final void drawActiveDot(Canvas c, float coordinatesX, float coordinatesY,
                               int currentPosition, float progress) {

        paint.setColor(activeColor);

        // Each position moves the dot by one dot plus one gap, which is 24 px at density 2.
        // Progress p adds p of one step, so position 1 at progress 0.5 puts the dot 24 + 12 = 36
        // px right of the first dot.
        float activeDotOffset = dotDiameter + dotGap;

        if (progress == 0) {
            c.drawCircle(coordinatesX + activeDotOffset * currentPosition, coordinatesY,
                    dotDiameter / 2f, paint);
        } else {
            c.drawCircle(coordinatesX + activeDotOffset * currentPosition + (dotDiameter * progress)
                            + dotGap * progress, coordinatesY,
                    dotDiameter / 2f, paint);
        }
    }

    public final void drawInactiveDots(Canvas c, float coordinatesX, float coordinatesY, int itemCount) {

        paint.setColor(inactiveColor);

        final float gap = dotGap + dotDiameter;

        for (int i = 0; i < itemCount; i++) {
            c.drawCircle(coordinatesX, coordinatesY, dotDiameter / 2f, paint);
            coordinatesX += gap;
        }
    }
}
