/*
 * Exposes the views of a map screen: a search count text, a scrollable container, a search button
 * and an address text. Its only bindable variable is a MapViewModel, set through setViewModel.
 */
package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.TextView;

import com.welsario.viewmodel.location.MapViewModel;

import mehdi.sakout.fancybuttons.FancyButton;

public abstract class MapBinding2 extends ViewDataBinding {
    public final TextView searchCountView;
    public final NestedScrollView scrollView;
    public final FancyButton searchButton;
    public final TextView addressView;

    @Bindable
    protected MapViewModel mViewModel;

    /**
     * Arguments are stored under field names that differ from their parameter names: confirmButton
     * becomes searchButton and searchText becomes searchCountView.
     */
    protected MapBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                          TextView searchText, NestedScrollView scrollView, FancyButton confirmButton, TextView addressView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchCountView = searchText;
        this.scrollView = scrollView;
        this.searchButton = confirmButton;
        this.addressView = addressView;
    }

    public abstract void setViewModel(MapViewModel viewModel);
}
