/*
 * Binds a RecyclerView inside a SwipeRefreshLayout, with a bindable loading flag and error action.
 * Both are assigned through abstract setters that a concrete subclass implements.
 */
package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welsario.model.view.OnErrorAction;

public abstract class RecyclerRefreshBinding extends ViewDataBinding {
    /**
     * Observable, so the layout can follow changes to the flag without the setter being called
     * again.
     */
    @Bindable
    protected ObservableBoolean mLoadingState;
    public abstract void setLoadingState(ObservableBoolean loadingState);
    public abstract void setErrorAction(OnErrorAction errorAction);
    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    @Bindable
    protected OnErrorAction errorAction;

    protected RecyclerRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView, SwipeRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Views are stored in constructor order: the list first, then the refresh layout wrapping
        // it.
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

}
