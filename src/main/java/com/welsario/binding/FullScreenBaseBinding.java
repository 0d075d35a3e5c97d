/*
 * Abstract data-binding base for a full-screen view tied to a PhoneNumberFragment. It exposes an
 * included message toolbar, an included loading animation and an input field. It declares bindable
 * variables for a full-screen message, the fragment as controller, and a loading flag.
 */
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
    protected PhoneNumberFragment controller;
    @Bindable
    protected ObservableBoolean loading;

    public final FullScreenMessageBinding2 toolbarInclude;
    public final LottieLoadingBinding loadingBinding;
    public final ChiliEditText phoneField;
    protected FullScreenBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout rootLayout, ImageView closeIcon, FullScreenMessageBinding2 messageBinding, LottieLoadingBinding loadingBinding, ChiliEditText inputField) {
        super(_bindingComponent, _root, _localFieldCount);
        // Both included bindings are registered as children of this binding right after
        // assignment; phoneField holds the inputField argument.
        this.toolbarInclude = messageBinding;
        setContainedBinding(this.toolbarInclude);
        this.loadingBinding = loadingBinding;
        setContainedBinding(this.loadingBinding);
        this.phoneField = inputField;
    }

    public abstract void setFragment(PhoneNumberFragment fragment);

    public abstract void setLoading(ObservableBoolean loading);

}
