// Stand-in for ShapeOfView's ShapeOfView: a frame whose children are clipped to a shape, with an optional border.
package com.github.florent37.shapeofview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class ShapeOfView extends FrameLayout {

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    protected ShapeOfView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    protected void setBorder(int color, float width) {
        borderPaint.setColor(color);
        borderPaint.setStrokeWidth(width);
    }

    public void setBorderWidthPx(int width) {
        borderPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    /** The shape, for a view of this size. */
    protected abstract Path createClipPath(int width, int height);

    @Override
    protected void dispatchDraw(Canvas canvas) {
        Path clip = createClipPath(getWidth(), getHeight());
        canvas.save();
        canvas.clipPath(clip);
        super.dispatchDraw(canvas);
        canvas.restore();
        if (borderPaint.getStrokeWidth() > 0) {
            canvas.drawPath(clip, borderPaint);
        }
    }
}
