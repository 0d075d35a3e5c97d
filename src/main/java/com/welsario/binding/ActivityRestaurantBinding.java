/*
 * Abstract data-binding holder for a restaurant basket screen layout: it keeps final references to
 * the layout's views and included sub-layouts, and declares bindable variables (controller
 * fragment, basket view model, basket, expanded flag) whose setters a concrete subclass
 * implements. The constructor stores each view and passes every included sub-binding to
 * setContainedBinding, so the parent binding manages them along with its own views.
 */
package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welsario.model.view.Basket;
import com.welsario.view.controller.fragment.restaurant.RestaurantBasketFragment;
import com.welsario.view.util.components.ChiliBasketBar;
import com.welsario.viewmodel.restaurant.BasketViewModel;

public abstract class ActivityRestaurantBinding extends ViewDataBinding {

    /**
     * Bindable fields hold the current variable values; only mBasket has a getter here, while the
     * others are reached solely through the abstract setters.
     */
    @Bindable
    protected RestaurantBasketFragment mController;
    @Bindable
    protected BasketViewModel mViewModel;
    @Bindable
    protected Basket mBasket;
    @Bindable
    protected ObservableBoolean mExpanded;
    public final AppBarLayout appBar;
    public final ToolbarBinding includedToolbar;
    public final RecyclerView recyclerView;
    public final ChiliBasketBar basketBar;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final LottieBinding includedLoading;
    public final BasketBarBinding includedHeader;
    public final LoadingBinding includedBody;
    public final ActionBaseBinding includedEmpty;

    /**
     * Arguments arrive in a different order from the field declarations, so callers must follow
     * this parameter list exactly; the includedFooter argument is stored in the includedLoading
     * field.
     */
    protected ActivityRestaurantBinding(Object _bindingComponent, View _root,
                                        int _localFieldCount
            , AppBarLayout appBar, ActionBaseBinding includedEmpty
            , RecyclerView recyclerView, ChiliBasketBar basketBar
            , CollapsingToolbarLayout collapsingToolbar, ToolbarBinding includedToolbar
            , LottieBinding includedFooter, BasketBarBinding includedHeader
            , LoadingBinding includedBody) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.includedToolbar = includedToolbar;
        // Registers this binding as the container of the included toolbar binding; the same call
        // follows each included sub-binding below.
        setContainedBinding(this.includedToolbar);
        this.recyclerView = recyclerView;
        this.basketBar = basketBar;
        this.collapsingToolbar = collapsingToolbar;
        this.includedLoading = includedFooter;
        setContainedBinding(this.includedLoading);
        this.includedHeader = includedHeader;
        setContainedBinding(this.includedHeader);
        this.includedBody = includedBody;
        setContainedBinding(this.includedBody);
        this.includedEmpty = includedEmpty;
        setContainedBinding(this.includedEmpty);
    }

    public abstract void setController(RestaurantBasketFragment controller);

    public abstract void setViewModel(BasketViewModel viewModel);

    public Basket getBasket() {
        return mBasket;
    }

    public abstract void setBasket(Basket basket);

    /**
     * An ObservableBoolean can notify listeners when its value changes, unlike a plain boolean
     * passed once.
     */
    public abstract void setExpanded(ObservableBoolean expanded);
}
