/*
 * Hides the view when its text is zero in Western, Arabic-Indic or Extended Arabic-Indic digits,
 * or when it fails the validator, and shows it otherwise.
 */
package com.welsario.view.util.components;

import android.content.Context;
import android.widget.TextView;

import ir.ma7.peach2.data.MVariableValidator;

public class ZeroHidingTextView  extends TextView {

    public ZeroHidingTextView(Context context) {
        super(context);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);

        if (MVariableValidator.isValid(text)) {
            if (text.equals("0") || text.equals("۰") || text.equals("٠"))
                setVisibility(GONE);
            else
                setVisibility(VISIBLE);
        }
        else {
            setVisibility(GONE);
        }
    }
}
