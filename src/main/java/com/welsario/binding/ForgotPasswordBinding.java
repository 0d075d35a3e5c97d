/*
 * Holds the views and bindable variables for a forgot-password screen: a back button, an included
 * toolbar binding, two linear layouts and an email input, plus loading, input, fragment and view
 * model variables. The constructor stores each view once in a final field and links the included
 * toolbar binding to this one. A concrete subclass implements the abstract setters.
 */
package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welsario.navigation.auth.ForgotPasswordFragment;
import com.welsario.view.util.components.ChiliEditText;
import com.welsario.viewmodel.authentication.ForgotPasswordViewModel;

public abstract class ForgotPasswordBinding extends ViewDataBinding {

    public final ImageView backButton;

    @Bindable
    protected ObservableBoolean mLoading;
    @Bindable
    protected ObservableField<String> mInput;
    @Bindable
    protected ForgotPasswordFragment mFormState;
    public final LoadingBinding includedToolbar;
    @Bindable
    protected ForgotPasswordViewModel mForgotPasswordViewModel;
    public final LinearLayout formLayout;
    public final LinearLayout successLayout;
    public final ChiliEditText emailInput;

    protected ForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backButton, LoadingBinding includedToolbar, LinearLayout container, LinearLayout buttonRow, ChiliEditText emailInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.includedToolbar = includedToolbar;
        // Registering the included binding as contained routes its rebind requests through this
        // binding; the field is assigned first because its value is what gets registered.
        setContainedBinding(this.includedToolbar);
        // The view passed as container becomes formLayout, and the one passed as buttonRow becomes
        // successLayout.
        this.formLayout = container;
        this.successLayout = buttonRow;
        this.emailInput = emailInput;
    }

    public abstract void setLoading(ObservableBoolean loading);

    public abstract void setErrorMessage(ObservableField<String> errorMessage);

    public abstract void setFormState(ForgotPasswordFragment formState);

    public abstract void setForgotPasswordViewModel(ForgotPasswordViewModel forgotPasswordViewModel);

}
