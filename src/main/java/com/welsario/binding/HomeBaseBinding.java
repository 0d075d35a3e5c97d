package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.welsario.model.view.UserOrderDetail;
import com.welsario.ui.base.HomeFragment;
import com.welsario.viewmodel.HomeViewModel;

public abstract class HomeBaseBinding extends ViewDataBinding {

    @Bindable
    protected String message;
    @Bindable
    protected HomeViewModel viewModel;
    @Bindable
    protected UserOrderDetail orderDetail;
    @Bindable
    protected HomeFragment fragment;
    @Bindable
    protected ObservableBoolean loading;

    public final RelativeLayout contentLayout;
    public final LinearLayout headerLayout;
    public final TextView titleText;
    public final UserOrderDetailBindingBase orderDetailBinding;
    public final LoadingBinding loadingBinding;
    public final RelativeLayout searchLayout;
    public final RelativeLayout emptyLayout;
    public final AutoCompleteTextView searchInput;
    public final RelativeLayout bottomBar;
    protected HomeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LottieAnimationView emptyResultAnimation, RelativeLayout contentLayout, LinearLayout headerLayout, LinearLayout sectionListLayout, RelativeLayout toolbarLayout, TextView titleText, UserOrderDetailBindingBase orderDetailBinding, LoadingBinding loadingBinding, LinearLayout listLayout, RelativeLayout searchLayout, RelativeLayout emptyLayout, AutoCompleteTextView searchInput, TextInputLayout suggestionInputLayout, RelativeLayout bottomBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.orderDetailBinding = orderDetailBinding;
        setContainedBinding(this.orderDetailBinding);
        this.loadingBinding = loadingBinding;
        setContainedBinding(this.loadingBinding);
        this.searchLayout = searchLayout;
        this.emptyLayout = emptyLayout;
        this.searchInput = searchInput;
        this.bottomBar = bottomBar;
    }

    public abstract void setMessage(String message);

    public abstract void setViewModel(HomeViewModel viewModel);

    public abstract void setOrderDetail(UserOrderDetail orderDetail);

    public abstract void setFragment(HomeFragment fragment);

    public abstract void setLoading(ObservableBoolean loading);

}
