// Stand-in for VectorChildFinder's VectorDrawableCompat: draws the filled <path> elements of a vector drawable resource
// (viewport scaled to the bounds), each path reachable by its android:name.
package com.devs.vectorchildfinder;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.PathParser;
import android.util.AttributeSet;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;

public class VectorDrawableCompat extends Drawable {

    private static final int[] VECTOR_ATTRS = {android.R.attr.height, android.R.attr.width,
            android.R.attr.viewportWidth, android.R.attr.viewportHeight};
    private static final int[] PATH_ATTRS = {android.R.attr.name, android.R.attr.fillColor, android.R.attr.pathData};

    private final List<VFullPath> paths = new ArrayList<>();
    private int width;
    private int height;
    private float viewportWidth = 1;
    private float viewportHeight = 1;

    VectorDrawableCompat(Context context, int vectorRes) {
        try (XmlResourceParser parser = context.getResources().getXml(vectorRes)) {
            AttributeSet attrs = Xml.asAttributeSet(parser);
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                if ("vector".equals(parser.getName())) {
                    TypedArray a = context.obtainStyledAttributes(attrs, VECTOR_ATTRS);
                    height = a.getDimensionPixelSize(0, 0);
                    width = a.getDimensionPixelSize(1, 0);
                    viewportWidth = a.getFloat(2, width);
                    viewportHeight = a.getFloat(3, height);
                    a.recycle();
                } else if ("path".equals(parser.getName())) {
                    TypedArray a = context.obtainStyledAttributes(attrs, PATH_ATTRS);
                    paths.add(new VFullPath(a.getString(0), a.getColor(1, 0), PathParser.createPathFromPathData(a.getString(2))));
                    a.recycle();
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("not a vector drawable: " + vectorRes, e);
        }
    }

    VFullPath findPath(String name) {
        for (VFullPath path : paths) {
            if (name.equals(path.name)) {
                return path;
            }
        }
        return null;
    }

    @Override
    public void draw(Canvas canvas) {
        Matrix scale = new Matrix();
        scale.setScale(getBounds().width() / viewportWidth, getBounds().height() / viewportHeight);
        scale.postTranslate(getBounds().left, getBounds().top);
        for (VFullPath path : paths) {
            Path scaled = new Path();
            path.path.transform(scale, scaled);
            canvas.drawPath(scaled, path.paint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    /**
     * Alpha and the color filter below are ignored in this stub, while the library's vector
     * drawable applies both when it draws.
     */
    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public class VFullPath {

        private final String name;
        private final Path path;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        VFullPath(String name, int fillColor, Path path) {
            this.name = name;
            this.path = path;
            paint.setColor(fillColor);
        }

        public void setFillColor(int fillColor) {
            paint.setColor(fillColor);
            invalidateSelf();
        }
    }
}
