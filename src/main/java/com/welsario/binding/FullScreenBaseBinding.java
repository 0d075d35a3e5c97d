package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welsario.model.view.FullScreenMessage;
import com.welsario.otp.PhoneNumberFragment;
import com.welsario.view.util.components.ChiliEditText;

public abstract class FullScreenBaseBinding extends ViewDataBinding {

    @Bindable
    protected FullScreenMessage fullScreenMessage;
    @Bindable
    protected PhoneNumberFragment fragment;
    @Bindable
    protected ObservableBoolean loading;

    public final FullScreenMessageBinding2 messageBinding;
    public final LottieLoadingBinding loadingBinding;
    public final ChiliEditText inputField;
    protected FullScreenBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout rootLayout, ImageView closeIcon, FullScreenMessageBinding2 messageBinding, LottieLoadingBinding loadingBinding, ChiliEditText inputField) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageBinding = messageBinding;
        setContainedBinding(this.messageBinding);
        this.loadingBinding = loadingBinding;
        setContainedBinding(this.loadingBinding);
        this.inputField = inputField;
    }

    public abstract void setFragment(PhoneNumberFragment fragment);

    public abstract void setLoading(ObservableBoolean loading);

}
