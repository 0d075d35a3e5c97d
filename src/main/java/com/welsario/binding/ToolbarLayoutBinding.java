package com.welsario.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ir.ma7.peach2.view.widget.IconTextView;

public abstract class ToolbarLayoutBinding extends ViewDataBinding {
    public final IconTextView iconText;
    public final TextView titleText;

    /**
     * The argument order is fixed. ToolbarLayoutBindingImpl follows it, passing the frame
     * container, error view, toolbar, icon, wrapper layout, warning view and title in this
     * sequence.
     */
    protected ToolbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   FrameLayout frameContainer, View errorView, Toolbar toolbar, IconTextView iconText,
                                   RelativeLayout rootLayout, View warningView, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconText = iconText;
        this.titleText = titleText;
    }
}
