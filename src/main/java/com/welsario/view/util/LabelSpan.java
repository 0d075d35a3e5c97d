/*
 * Draws a span of text as a label on a filled rounded box, with the colours and the corner radius
 * taken from the context once, at construction. Measurement and drawing both use the paint's own
 * measured width, so the box is exactly as wide as the text it covers.
 */
package com.welsario.view.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.text.style.ReplacementSpan;

import com.welsario.R;

/**
 * Draws its text as a label: white text on a rounded box of the app's primary colour.
 */
public class LabelSpan extends ReplacementSpan {

    private final int backgroundColor;
    private final int textColor;
    private final float radius;

    public LabelSpan(Context context) {
        backgroundColor = ContextCompat.getColor(context, R.color.colorPrimary);
        textColor = ContextCompat.getColor(context, R.color.textWhite);
        radius = PriceFormatter.dpToPx(context, 4);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Only the width is reported and fm is left alone, so the label keeps the line's normal
        // height; the box is drawn from the line's top to its bottom.
        return Math.round(paint.measureText(text, start, end));
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // The paint is shared with the rest of the text, so its colour is saved here and restored
        // after drawing; without that, the text after the span would come out in the label's text
        // colour.
        int color = paint.getColor();
        paint.setColor(backgroundColor);
        canvas.drawRoundRect(new RectF(x, top, x + paint.measureText(text, start, end), bottom), radius, radius, paint);
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x, y, paint);
        paint.setColor(color);
    }
}
