/*
 * Abstract data-binding base for a layout whose only exposed view is a RecyclerView, with no
 * bindable variables. The constructor passes the binding arguments to ViewDataBinding and stores
 * the list.
 */
package com.welsario.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class SearchedFoodListBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    protected SearchedFoodListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
