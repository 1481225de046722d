/*
 * Takes over the card's corner radius at construction, then draws the whole card inside a clip
 * path whose rounding covers the top two corners only.
 */
package com.white.med.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

/**
 * CardView for bottom sheets: only its top corners are rounded, by the card's corner radius
 * (10dp when none is set).
 */
public class RadiusCardView extends CardView {
    private final Path path = new Path();
    private final float radius;

    public RadiusCardView(Context context) {
        this(context, null);
    }

    public RadiusCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // getRadius() here holds the value the CardView constructor read from the layout. With
        // none set, 10dp becomes 20px at density 2.
        radius = getRadius() > 0 ? getRadius() : 10 * getResources().getDisplayMetrics().density;
        // Zeroed so that CardView's own corners are square and the clip alone shapes the card.
        setRadius(0);
    }

    @Override
    public void draw(Canvas canvas) {
        path.reset();
        // Radii go in x,y pairs clockwise from top-left, so only top-left and top-right are
        // rounded. The path is rebuilt on every draw, so it follows size changes.
        path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()),
                new float[]{radius, radius, radius, radius, 0, 0, 0, 0}, Path.Direction.CW);
        // save and restore keep the clip from reaching anything the canvas draws after this view.
        canvas.save();
        canvas.clipPath(path);
        super.draw(canvas);
        canvas.restore();
    }
}
