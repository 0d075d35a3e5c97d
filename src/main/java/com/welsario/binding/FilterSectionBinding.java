/*
 * Abstract binding for a filter section that exposes a title, a subtitle, two IconTextViews and a
 * LinearLayout, with no bindable variables or setters.
 */
package com.welsario.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ir.ma7.peach2.view.widget.IconTextView;

public abstract class FilterSectionBinding extends ViewDataBinding {

    public final TextView titleText;
    public final IconTextView leftIcon;
    public final LinearLayout rootLayout;
    public final IconTextView rightIcon;
    public final TextView subtitleText;
    protected FilterSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RelativeLayout rootLayout, TextView titleText, IconTextView leftIcon, LinearLayout optionsLayout, IconTextView rightIcon, TextView clearText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.leftIcon = leftIcon;
        // rootLayout holds the optionsLayout argument, not the RelativeLayout passed as
        // rootLayout, and subtitleText holds clearText.
        this.rootLayout = optionsLayout;
        this.rightIcon = rightIcon;
        this.subtitleText = clearText;
    }
}
