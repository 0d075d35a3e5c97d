package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welsario.model.view.OnErrorAction;
import com.welsario.viewmodel.user.vip.HistoryVipPackViewModel;

public abstract class VipHistoryBinding extends ViewDataBinding {
    @Bindable
    protected ObservableBoolean refreshing;
    @Bindable
    protected ObservableBoolean empty;
    @Bindable
    protected HistoryVipPackViewModel historyViewModel;
    @Bindable
    protected OnErrorAction errorAction;
    public final ErrorButtonBinding3 includedLoading;
    public final LottieBinding includedEmpty;
    public final RecyclerView packList;
    public final SwipeRefreshLayout swipeRefresh;

    protected VipHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                ErrorButtonBinding3 includedLoading, LottieBinding includedEmpty,
                                RecyclerView packList, SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedLoading = includedLoading;
        setContainedBinding(this.includedLoading);
        this.includedEmpty = includedEmpty;
        setContainedBinding(this.includedEmpty);
        this.packList = packList;
        this.swipeRefresh = swipeRefresh;
    }

    /**
     * The setter names do not follow the field names: setHideEmpty's parameter is named
     * refreshing, and setViewModel's parameter is named historyViewModel.
     */
    public abstract void setHideEmpty(ObservableBoolean refreshing);

    public abstract void setErrorAction(OnErrorAction errorAction);

    public abstract void setViewModel(HistoryVipPackViewModel historyViewModel);

    public abstract void setEmptyState(ObservableBoolean empty);
}
