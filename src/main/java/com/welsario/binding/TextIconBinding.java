/*
 * Binds a row with a root layout, two icon text views and a plain text view, plus one bindable
 * string label. The label is written through the abstract setItem and read back through getText or
 * getItem, which both return the same field.
 */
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
    public final LinearLayout itemLayout;
    @NonNull
    public final IconTextView titleText;
    @NonNull
    public final IconTextView checkIcon;
    @NonNull
    public final TextView itemText;
    // variables
    @Bindable
    protected String mIconLabel;


    protected TextIconBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout rootLayout
            , IconTextView leftIcon
            , IconTextView rightIcon
            , TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemLayout = rootLayout;
        this.titleText = leftIcon;
        this.checkIcon = rightIcon;
        this.itemText = label;
    }

    /**
     * Returns null until mIconLabel is assigned, since the field has no initializer.
     */
    public String getText() {
        return mIconLabel;
    }

    public abstract void setItem(String text);

    public String getItem() {
        return mIconLabel;
    }

}
