/*
 * Abstract data-binding base for a filter layout: it exposes the sort and filter containers as
 * final views and holds a bindable FilterViewModel, whose setter a concrete subclass implements.
 */
package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

import com.welsario.viewmodel.restaurant.FilterViewModel;

public abstract class FilterBinding extends ViewDataBinding {

    public final LinearLayout sortContainer;
    public final LinearLayout filterContainer;
    @Bindable
    protected FilterViewModel filterViewModel;

    /**
     * Of the layout arguments, only the first and fifth are stored; view3 and the other layouts
     * are accepted but not kept.
     */
    protected FilterBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout LinearLayout, LinearLayout LinearLayout2, LinearLayout LinearLayout3, View view3, LinearLayout LinearLayout4, LinearLayout LinearLayout5) {
        super(bindingComponent, root, localFieldCount);
        this.sortContainer = LinearLayout;
        this.filterContainer = LinearLayout5;
    }

    public abstract void setFilterViewModel(FilterViewModel filterViewModel);
}
