/*
 * Binds a layout holding two TextViews, stored by the constructor in final fields; with no
 * bindable variables, callers set their text directly through primaryText and secondaryText.
 */
package com.welsario.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class TwoTextBinding extends ViewDataBinding {

    public final TextView primaryText;
    public final TextView secondaryText;

    protected TwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView primaryText, TextView secondaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

}
