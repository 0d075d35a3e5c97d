/*
 * Holds the views of an address-editing layout and four bindable variables: address actions, the
 * edit view model, an error action and an enabled flag. The views are an input field, its label
 * and three included bindings for an error button, Lottie progress and loading. The constructor
 * stores the views it is given and registers each include as a contained binding of this one. Only
 * actions and enabled have abstract setters declared here.
 */
package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welsario.model.order.AddressActions;
import com.welsario.model.view.OnErrorAction;
import com.welsario.viewmodel.user.EditOrganizationAddressViewModel;

public abstract class EditAddressBinding extends ViewDataBinding {
    // views
    @NonNull
    public final EditText input;
    @NonNull
    public final TextView label;
    @Nullable
    public final ErrorButtonBinding3 errorInclude;
    @Nullable
    public final LottieBinding lottieInclude;
    @Nullable
    public final LoadingBinding loadingInclude;
    // variables
    @Bindable
    protected AddressActions actions;
    @Bindable
    protected EditOrganizationAddressViewModel viewModel;
    @Bindable
    protected OnErrorAction error;
    @Bindable
    protected ObservableBoolean enabled;


    protected EditAddressBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextInputLayout inputLayout
            , EditText input
            , TextView label
            , ErrorButtonBinding3 errorBinding
            , LottieBinding progressBinding
            , LoadingBinding loadingBinding
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.input = input;
        this.label = label;
        this.errorInclude = errorBinding;
        // There is one registration call per include, each made right after its field is set, so
        // all three includes are linked as children of this binding before the constructor
        // returns.
        setContainedBinding(this.errorInclude);
        this.lottieInclude = progressBinding;
        setContainedBinding(this.lottieInclude);
        this.loadingInclude = loadingBinding;
        setContainedBinding(this.loadingInclude);
    }

    public abstract void setActions(AddressActions actions);

    public abstract void setEnabled(ObservableBoolean loading);

}
