/*
 * Declares the binding for a user transactions list: a swipe-to-refresh container, a RecyclerView,
 * and included bindings for the empty and loading states. Bindable variables carry the loading and
 * refreshing flags, an error action and the view model, and each is set through an abstract setter
 * that a concrete subclass implements.
 */
package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welsario.model.view.OnErrorAction;
import com.welsario.viewmodel.user.UserTransactionsViewModel;

public abstract class UserTransactionsBinding extends ViewDataBinding {

    @Bindable
    protected ObservableBoolean isLoading;
    public final ErrorButtonBinding3 emptyState;
    @Bindable
    protected UserTransactionsViewModel viewModel;
    public final LottieBinding loadingState;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    @Bindable
    protected OnErrorAction errorAction;
    @Bindable
    protected ObservableBoolean isRefreshing;

    protected UserTransactionsBinding(Object _bindingComponent, View _root, int _localFieldCount, ErrorButtonBinding3 emptyState, LottieBinding loadingState, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyState = emptyState;
        // Both included bindings are registered as contained right after assignment, so their
        // rebind requests are routed through this binding.
        setContainedBinding(this.emptyState);
        this.loadingState = loadingState;
        setContainedBinding(this.loadingState);
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    public abstract void setIsLoading(ObservableBoolean isLoading);

    public abstract void setErrorAction(OnErrorAction errorAction);

    public abstract void setViewModel(UserTransactionsViewModel viewModel);

    /**
     * isRefreshing is a holder separate from isLoading, so the swipe-refresh state and the loading
     * state can be set independently.
     */
    public abstract void setIsRefreshing(ObservableBoolean isRefreshing);

}
