/*
 * Declares the binding for a restaurant list screen: a search bar, tabs with a view pager, a list,
 * a progress bar, and two included bindings for the empty and loading states. Bindable flags for
 * loading, empty, refreshing, filter and search visibility, plus an error action and a view model,
 * are set through abstract setters that a concrete subclass implements. The constructor stores the
 * views in final fields and registers both included bindings as contained, so their rebind
 * requests pass through this binding.
 */
package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.welsario.model.view.OnErrorAction;
import com.welsario.viewmodel.restaurant.RestaurantListViewModel;

import ir.ma7.peach2.view.widget.IconTextView;

public abstract class RestaurantListBinding extends ViewDataBinding {

    public final FrameLayout rootFrame;
    @Bindable
    protected RestaurantListViewModel viewModel;
    /**
     * The flags are ObservableBoolean holders, so once a holder is set, flipping its value with
     * set() is how state changes reach the binding.
     */
    @Bindable
    protected ObservableBoolean isLoading;
    public final ErrorButtonBinding3 emptyState;
    @Bindable
    protected ObservableBoolean isEmpty;
    public final LottieBinding loadingState;
    public final RecyclerView recyclerView;
    /**
     * The constructor assigns resultList and recyclerView the same RecyclerView instance, so an
     * adapter or layout manager set through either name applies to that one view.
     */
    public final RecyclerView resultList;
    public final RelativeLayout searchBar;
    public final EditText searchInput;
    @Bindable
    protected ObservableBoolean isRefreshing;
    @Bindable
    protected ObservableBoolean showFilter;
    @Bindable
    protected ObservableBoolean showSearch;
    @Bindable
    protected OnErrorAction errorAction;
    public final IconTextView backIcon;
    public final ProgressBar progressBar;
    public final TextView titleText;
    public final FrameLayout contentFrame;
    public final LinearLayout tabContainer;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    protected RestaurantListBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView animationView, LinearLayout emptyStateFrame, FrameLayout rootFrame, ErrorButtonBinding3 emptyState, LottieBinding loadingState, View recycler_container, RecyclerView recyclerView, RelativeLayout searchBar, EditText searchInput, IconTextView backIcon, ProgressBar progressBar, TextView titleText, FrameLayout contentFrame, LinearLayout tabContainer, TabLayout tabLayout, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootFrame = rootFrame;
        this.emptyState = emptyState;
        // Each included binding is registered right after its field is assigned, emptyState first
        // and then loadingState; each call takes the field that was just set.
        setContainedBinding(this.emptyState);
        this.loadingState = loadingState;
        setContainedBinding(this.loadingState);
        this.recyclerView = recyclerView;
        this.resultList = recyclerView;
        this.searchBar = searchBar;
        this.searchInput = searchInput;
        this.backIcon = backIcon;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.contentFrame = contentFrame;
        this.tabContainer = tabContainer;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public abstract void setIsLoading(ObservableBoolean isLoading);

    public abstract void setErrorAction(OnErrorAction errorAction);

    public abstract void setViewModel(RestaurantListViewModel viewModel);

    public abstract void setIsEmpty(ObservableBoolean isEmpty);

    public abstract void setIsRefreshing(ObservableBoolean isRefreshing);

    public abstract void setShowFilter(ObservableBoolean showFilter);

    public abstract void setShowSearch(ObservableBoolean showSearch);

}
