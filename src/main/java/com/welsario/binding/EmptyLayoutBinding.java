/*
 * Data-binding base for a layout with no bindable variables and no stored child views; only _root
 * reaches ViewDataBinding.
 */
package com.welsario.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class EmptyLayoutBinding extends ViewDataBinding {

    protected EmptyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, View root) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
