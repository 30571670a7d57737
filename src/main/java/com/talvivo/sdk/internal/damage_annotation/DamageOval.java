/*
 * View that draws one oval outline in the error colour, filling its own bounds. It also carries
 * the damage's index and its fractional rectangle, which the code that places it reads.
 */
package com.talvivo.sdk.internal.damage_annotation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.talvivo.sdk.R;

/**
 * The oval drawn over one damage of a photo. Its rectangle is in fractions of the image (0..1), as
 * the damage stores it; NoteSurfaceView lays the oval out over the image from it.
 */
public class DamageOval extends View {

    private final int index;
    private final RectF rect;
    /**
     * Stroke only: the inside stays transparent, so the damage shows through.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DamageOval(Context context, int index, RectF rect) {
        super(context);
        this.index = index;
        this.rect = rect;
        paint.setStyle(Paint.Style.STROKE);
        // 3 dp converted to pixels by the screen density, e.g. 9 px at density 3.
        paint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
        paint.setColor(ContextCompat.getColor(context, R.color.wprv_error));
    }

    /**
     * The index of the damage in its process.
     */
    public int getIndex() {
        return index;
    }

    public RectF getRect() {
        return rect;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is centred on the path, so insetting by half its width keeps it inside the
        // view: with a 9 px stroke, the oval runs from 4.5 px to width minus 4.5 px.
        float half = paint.getStrokeWidth() / 2;
        canvas.drawOval(half, half, getWidth() - half, getHeight() - half, paint);
    }
}
