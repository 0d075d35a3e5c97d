/*
 * Extends AppCompatSpinner with three constructors that each call the matching superclass
 * constructor and then an empty init hook, so it behaves like AppCompatSpinner.
 */
package com.welsario.view.util.components;

import android.content.Context;
import android.support.v7.widget.AppCompatSpinner;
import android.util.AttributeSet;

public class ChiliSpinner extends AppCompatSpinner {
    public ChiliSpinner(Context context) {
        super(context);

        init();
    }

    public ChiliSpinner(Context context, int mode) {
        super(context, mode);

        init();
    }

    public ChiliSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    private void init() {
    }


}
