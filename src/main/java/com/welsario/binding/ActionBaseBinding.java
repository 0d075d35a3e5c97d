/*
 * Abstract data-binding base for a layout whose bindable variable is a RestaurantBasketFragment.
 * It keeps a public reference to one RelativeLayout and leaves setFragment to a concrete subclass.
 */
package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;

import com.welsario.view.controller.fragment.restaurant.RestaurantBasketFragment;

public abstract class ActionBaseBinding extends ViewDataBinding {

    @Bindable
    protected RestaurantBasketFragment viewModel;

    public final RelativeLayout emptyLayout;
    protected ActionBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RelativeLayout rootView) {
        super(_bindingComponent, _root, _localFieldCount);
        // The field named emptyLayout holds whatever view the caller passes as rootView.
        this.emptyLayout = rootView;
    }

    public abstract void setFragment(RestaurantBasketFragment fragment);

}
