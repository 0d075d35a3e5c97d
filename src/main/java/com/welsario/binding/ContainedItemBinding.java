package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.ma7.peach2.view.widget.IconTextView;

public abstract class ContainedItemBinding extends ViewDataBinding {
    public final IconTextView leftIcon;
    public final IconTextView toggleButton;
    @Bindable
    protected String title;
    public final LinearLayout container;
    @Bindable
    protected boolean selected;
    public final RadioGroupBinding includedItem;
    @Bindable
    protected String subtitle;
    public final TextView label;

    protected ContainedItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   IconTextView leftIcon, IconTextView rightIcon,
                                   LinearLayout container, RadioGroupBinding includedItem, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        // The rightIcon argument is exposed under the name toggleButton, so callers reach that
        // icon through toggleButton.
        this.toggleButton = rightIcon;
        this.container = container;
        this.includedItem = includedItem;
        // Marks the included radio-group binding as contained in this binding, so its pending
        // bindings are driven by this parent.
        setContainedBinding(this.includedItem);
        this.label = label;
    }

    public abstract void setTitle(String title);

    public abstract void setSelected(boolean selected);

    public abstract void setSubtitle(String subtitle);
}
