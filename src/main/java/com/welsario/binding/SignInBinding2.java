/*
 * Holds a sign-in form: a root LinearLayout, login and password ChiliEditText fields and a nested
 * loading layout. Three bindable variables carry the SignInViewModel, the SignInInfo being entered
 * and an ObservableBoolean loading flag, and each has an abstract setter of matching type.
 */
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
    public final LinearLayout container;
    public final LoadingBinding loadingBinding;
    public final ChiliEditText loginInputLayout;
    public final ChiliEditText passwordInputLayout;
    /**
     * Unlike the other bindings here, these bindable fields drop the m prefix, and the setter
     * names differ from the field names, such as setSignInViewModel for viewModel.
     */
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
        this.container = rootLayout;
        this.loadingBinding = loadingBinding;
        // The nested loading binding is registered as contained, so it runs its pending bindings
        // as part of this one.
        setContainedBinding(this.loadingBinding);
        this.loginInputLayout = usernameEdit;
        this.passwordInputLayout = passwordEdit;
    }

    public abstract void setSignInViewModel(SignInViewModel viewModel);

    public abstract void setSignInInfo(SignInInfo signInInfo);

    public abstract void setLoading(ObservableBoolean loading);
}
