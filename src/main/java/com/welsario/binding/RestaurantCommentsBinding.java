/*
 * Binds a comments screen made of a RecyclerView and a SwipeRefreshLayout, with three bindable
 * variables: an empty flag, the comments view model and a refreshing flag. The constructor only
 * stores the two views. The three abstract setters are left for the concrete subclass to
 * implement.
 */
package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welsario.viewmodel.restaurant.RestaurantCommentsViewModel;

public abstract class RestaurantCommentsBinding extends ViewDataBinding {
    // views
    @NonNull
    public final RecyclerView commentsList;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    // variables
    @Bindable
    protected ObservableBoolean empty;
    @Bindable
    protected RestaurantCommentsViewModel viewModel;
    @Bindable
    protected ObservableBoolean refreshing;


    /**
     * _localFieldCount is passed straight to ViewDataBinding, which sizes its table of observed
     * fields from it.
     */
    protected RestaurantCommentsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView
            , SwipeRefreshLayout swipeRefresh
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commentsList = recyclerView;
        this.swipeRefreshLayout = swipeRefresh;
    }

    public abstract void setEmptyState(ObservableBoolean emptyState);

    public abstract void setViewModel(RestaurantCommentsViewModel viewModel);

    public abstract void setLoadingMoreState(ObservableBoolean loadingMore);

}
