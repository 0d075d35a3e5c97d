package com.welsario.view.util.components;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.welsario.view.controller.activity.CrispActivity;

/**
 * The floating support button of the main screen (an icon-font glyph): opens the Crisp chat.
 */
public class CrispFAB extends AppCompatTextView {

    public CrispFAB(Context context) {
        this(context, null);
    }

    public CrispFAB(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> getContext().startActivity(new Intent(getContext(), CrispActivity.class)));
    }
}
