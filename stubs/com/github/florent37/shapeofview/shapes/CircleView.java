// Stand-in for ShapeOfView's CircleView: children clipped to the largest centred circle.
package com.github.florent37.shapeofview.shapes;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.florent37.shapeofview.R;
import com.github.florent37.shapeofview.ShapeOfView;

public class CircleView extends ShapeOfView {

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleView);
        setBorder(a.getColor(R.styleable.CircleView_shape_circle_borderColor, Color.WHITE),
                a.getDimension(R.styleable.CircleView_shape_circle_borderWidth, 0));
        a.recycle();
    }

    @Override
    protected Path createClipPath(int width, int height) {
        Path path = new Path();
        path.addCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, Path.Direction.CW);
        return path;
    }
}
