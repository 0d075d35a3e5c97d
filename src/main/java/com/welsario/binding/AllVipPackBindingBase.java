/*
 * Abstract data-binding base for a screen listing VIP packs. It holds three included bindings
 * (header summary, error view and loading animation) plus the RecyclerView for the pack list. It
 * declares setters for a loading flag, an error action and the view model. Each included binding
 * is registered with this binding as it is stored.
 */
package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welsario.model.view.OnErrorAction;
import com.welsario.viewmodel.user.vip.AllVipPackViewModel;

public abstract class AllVipPackBindingBase extends ViewDataBinding {

    @Bindable
    protected ObservableBoolean mLoadingState;
    @Bindable
    protected OnErrorAction mErrorAction;
    @Bindable
    protected AllVipPackViewModel mViewModel;

    public final SummaryBinding vipPackHeader;
    public final ErrorButtonBinding3 errorLayout;
    public final LottieBinding progressLayout;
    public final RecyclerView packList;
    protected AllVipPackBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , NestedScrollView rootLayout, SummaryBinding summaryBinding, ErrorButtonBinding3 errorBinding, LottieBinding lottieBinding, RecyclerView packList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vipPackHeader = summaryBinding;
        // setContainedBinding is called right after each included binding is assigned, so the data
        // binding library treats that layout as a child of this binding rather than as an
        // independent one.
        setContainedBinding(this.vipPackHeader);
        this.errorLayout = errorBinding;
        setContainedBinding(this.errorLayout);
        this.progressLayout = lottieBinding;
        setContainedBinding(this.progressLayout);
        this.packList = packList;
    }

    public abstract void setLoadingState(ObservableBoolean loading);

    public abstract void setErrorAction(OnErrorAction errorAction);

    public abstract void setViewModel(AllVipPackViewModel viewModel);

}
