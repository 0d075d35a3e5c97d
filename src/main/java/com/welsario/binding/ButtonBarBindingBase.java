/*
 * Abstract data-binding base for a layout with no exposed views and a single bindable
 * SearchAdapter variable.
 */
package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.welsario.viewmodel.adapter.SearchAdapter;

public abstract class ButtonBarBindingBase extends ViewDataBinding {

    @Bindable
    protected SearchAdapter searchAdapter;

    protected ButtonBarBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Named setViewModel although it takes the SearchAdapter; a concrete subclass supplies the
     * body.
     */
    public abstract void setViewModel(SearchAdapter searchAdapter);

}
