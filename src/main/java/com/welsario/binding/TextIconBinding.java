package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.ma7.peach2.view.widget.IconTextView;

public abstract class TextIconBinding extends ViewDataBinding {
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final IconTextView leftIcon;
    @NonNull
    public final IconTextView rightIcon;
    @NonNull
    public final TextView label;
    // variables
    @Bindable
    protected String text;


    protected TextIconBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout rootLayout
            , IconTextView leftIcon
            , IconTextView rightIcon
            , TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.label = label;
    }

    public String getText() {
        return text;
    }

    public abstract void setText(String text);

}
