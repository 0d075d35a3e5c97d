package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;

import com.welsario.model.request.body.SignUpInfo;
import com.welsario.navigation.auth.SignUpFragment;
import com.welsario.view.util.components.ChiliEditText;
import com.welsario.viewmodel.authentication.SignUpViewModel;

public abstract class SignUpBinding extends ViewDataBinding {
    public final RelativeLayout container;
    /**
     * This field is typed as the fragment itself; setValidation takes a SignUpFragment, not a
     * separate validator object.
     */
    @Bindable
    protected SignUpFragment validation;
    public final ChiliEditText emailInput;
    public final ChiliEditText phoneInput;
    public final LoadingBinding includedFooter;
    @Bindable
    protected SignUpViewModel signUpViewModel;
    public final ChiliEditText passwordInput;
    @Bindable
    protected SignUpInfo signUpInfo;
    @Bindable
    protected ObservableBoolean loading;
    public final ChiliEditText nameInput;

    protected SignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            RelativeLayout container, ChiliEditText emailInput, ChiliEditText phoneInput,
                            LoadingBinding includedFooter, ChiliEditText passwordInput, ChiliEditText nameInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.includedFooter = includedFooter;
        // Registers the footer's binding as contained in this one, so the footer is driven by this
        // parent's rebinds.
        setContainedBinding(this.includedFooter);
        this.passwordInput = passwordInput;
        this.nameInput = nameInput;
    }

    public abstract void setValidation(SignUpFragment validation);

    public abstract void setSignUpViewModel(SignUpViewModel signUpViewModel);

    public abstract void setLoading(ObservableBoolean loading);

    public abstract void setSignUpInfo(SignUpInfo signUpInfo);
}
