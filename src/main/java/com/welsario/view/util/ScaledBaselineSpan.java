package com.welsario.view.util;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Scales its part of the text and raises it by the given number of pixels (an icon beside the text).
 */
public class ScaledBaselineSpan extends MetricAffectingSpan {

    private final float scale;
    private final int baselineShift;

    public ScaledBaselineSpan(float scale, int baselineShift) {
        this.scale = scale;
        this.baselineShift = baselineShift;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        apply(paint);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        apply(paint);
    }

    private void apply(TextPaint paint) {
        paint.setTextSize(paint.getTextSize() * scale);
        paint.baselineShift -= baselineShift;
    }
}
