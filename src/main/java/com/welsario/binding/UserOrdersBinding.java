/*
 * Abstract binding for the user's order list screen: a RecyclerView inside a SwipeRefreshLayout,
 * plus two included layouts, a header with an error button and a Lottie error view. Four bindable
 * variables reach the subclass through its abstract setters: the error action, the
 * UserOrdersViewModel, and two ObservableBoolean flags for loading and refreshing.
 */
package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welsario.model.view.OnErrorAction;
import com.welsario.viewmodel.user.UserOrdersViewModel;

public abstract class UserOrdersBinding extends ViewDataBinding {
    public final ErrorButtonBinding3 headerInclude;
    public final LottieBinding errorInclude;
    public final RecyclerView ordersList;
    public final SwipeRefreshLayout refreshLayout;
    @Bindable
    protected OnErrorAction errorAction;
    @Bindable
    protected UserOrdersViewModel viewModel;
    @Bindable
    protected ObservableBoolean isLoading;
    @Bindable
    protected ObservableBoolean isRefreshing;

    protected UserOrdersBinding(Object bindingComponent, View root, int localFieldId, ErrorButtonBinding3 header, LottieBinding emptyLoading, RecyclerView recyclerview, SwipeRefreshLayout swipeLayout) {
        super(bindingComponent, root, localFieldId);
        this.headerInclude = header;
        // setContainedBinding registers each included binding with this parent, so rebind requests
        // from the include pass through this binding; it runs right after each include is stored.
        setContainedBinding(header);
        this.errorInclude = emptyLoading;
        setContainedBinding(emptyLoading);
        this.ordersList = recyclerview;
        this.refreshLayout = swipeLayout;
    }

    public abstract void setErrorAction(OnErrorAction errorAction);

    public abstract void setViewModel(UserOrdersViewModel viewModel);

    public abstract void setIsLoading(ObservableBoolean isLoading);

    public abstract void setIsRefreshing(ObservableBoolean isRefreshing);
}
