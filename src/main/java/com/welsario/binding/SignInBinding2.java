package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

import com.welsario.model.request.body.SignInInfo;
import com.welsario.view.util.components.ChiliEditText;
import com.welsario.viewmodel.authentication.SignInViewModel;

public abstract class SignInBinding2 extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final LoadingBinding loadingBinding;
    public final ChiliEditText usernameInput;
    public final ChiliEditText passwordInput;
    @Bindable
    protected SignInViewModel viewModel;
    @Bindable
    protected SignInInfo signInInfo;
    @Bindable
    protected ObservableBoolean loading;

    protected SignInBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                             LinearLayout rootLayout,
                             LoadingBinding loadingBinding, ChiliEditText usernameEdit, ChiliEditText passwordEdit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.loadingBinding = loadingBinding;
        setContainedBinding(this.loadingBinding);
        this.usernameInput = usernameEdit;
        this.passwordInput = passwordEdit;
    }

    public abstract void setViewModel(SignInViewModel viewModel);

    public abstract void setSignInInfo(SignInInfo signInInfo);

    public abstract void setLoading(ObservableBoolean loading);
}
