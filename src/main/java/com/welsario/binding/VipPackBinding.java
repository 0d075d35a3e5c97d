/*
 * Binds a screen that lists VIP packs in a RecyclerView and includes nested error and Lottie
 * layouts. Four bindable variables carry a loading flag, the CurrentVipPackViewModel and two
 * OnErrorAction callbacks, and four abstract setters take those types.
 */
package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welsario.model.view.OnErrorAction;
import com.welsario.viewmodel.user.vip.CurrentVipPackViewModel;

public abstract class VipPackBinding extends ViewDataBinding {
    public final ErrorButtonBinding3 errorBinding;
    public final LottieBinding lottieBinding;
    public final RecyclerView packList;

    @Bindable
    protected ObservableBoolean loading;
    @Bindable
    protected CurrentVipPackViewModel viewModel;
    @Bindable
    protected OnErrorAction onError;
    @Bindable
    protected OnErrorAction onRetry;

    protected VipPackBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             ErrorButtonBinding3 errorBinding, LottieBinding lottieBinding,
                             RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorBinding = errorBinding;
        // Both nested bindings are registered as contained, so their pending bindings are executed
        // along with this binding's.
        setContainedBinding(this.errorBinding);
        this.lottieBinding = lottieBinding;
        setContainedBinding(this.lottieBinding);
        this.packList = recyclerView;
    }

    public abstract void setViewModel(CurrentVipPackViewModel viewModel);

    /**
     * setEmpty takes an ObservableBoolean, the same type as the loading field, while
     * setErrorAction and setEmptyAction both take an OnErrorAction, like onError and onRetry.
     */
    public abstract void setEmpty(ObservableBoolean loading);

    public abstract void setErrorAction(OnErrorAction errorAction);

    public abstract void setEmptyAction(OnErrorAction packsErrorAction);
}
