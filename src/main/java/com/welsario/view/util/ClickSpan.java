package com.welsario.view.util;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * A clickable part of a text, drawn without the underline of a link; the caller says what a click does.
 */
public abstract class ClickSpan extends ClickableSpan {

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setUnderlineText(false);
    }
}
