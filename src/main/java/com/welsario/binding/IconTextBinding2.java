/*
 * Holds the view references for a row of an IconTextView, title and subtitle texts and a divider
 * inside a LinearLayout, and it has no bindable variables.
 */
package com.welsario.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.ma7.peach2.view.widget.IconTextView;

public abstract class IconTextBinding2 extends ViewDataBinding {

    public final IconTextView iconText;


    public final TextView subtitleView;
    public final LinearLayout rootLayout;

    public final TextView titleView;

    public final View divider;

    protected IconTextBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , IconTextView iconText, LinearLayout container, TextView titleView
            , TextView subtitleView, View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconText = iconText;
        // The container argument is stored as rootLayout, while the other views keep their
        // parameter names.
        this.rootLayout = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.divider = divider;
    }

}
