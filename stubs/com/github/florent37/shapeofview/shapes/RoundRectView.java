// Stand-in for ShapeOfView's RoundRectView: children clipped to a rectangle with its own radius at each corner.
package com.github.florent37.shapeofview.shapes;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.florent37.shapeofview.R;
import com.github.florent37.shapeofview.ShapeOfView;

public class RoundRectView extends ShapeOfView {

    private final float[] radii;

    public RoundRectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundRectView);
        float topLeft = a.getDimension(R.styleable.RoundRectView_shape_roundRect_topLeftRadius, 0);
        float topRight = a.getDimension(R.styleable.RoundRectView_shape_roundRect_topRightRadius, 0);
        float bottomRight = a.getDimension(R.styleable.RoundRectView_shape_roundRect_bottomRightRadius, 0);
        float bottomLeft = a.getDimension(R.styleable.RoundRectView_shape_roundRect_bottomLeftRadius, 0);
        radii = new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
        setBorder(a.getColor(R.styleable.RoundRectView_shape_roundRect_borderColor, Color.WHITE),
                a.getDimension(R.styleable.RoundRectView_shape_roundRect_borderWidth, 0));
        a.recycle();
    }

    @Override
    protected Path createClipPath(int width, int height) {
        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, width, height), radii, Path.Direction.CW);
        return path;
    }
}
