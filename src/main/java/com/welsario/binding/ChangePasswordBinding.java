/*
 * Binds a change-password form with three ChiliEditText inputs for the current, new and confirm
 * passwords and a nested loading layout. It also has four bindable variables: the request body,
 * the form state, a loading flag and the view model. A concrete subclass implements the four
 * abstract setters, which back the protected @Bindable fields. The constructor stores the inputs
 * and links the nested loading binding before anything else can read it.
 */
package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import com.welsario.model.request.body.BChangePassword;
import com.welsario.model.order.PasswordFormState;
import com.welsario.view.util.components.ChiliEditText;
import com.welsario.viewmodel.user.ChangePasswordViewModel;

public abstract class ChangePasswordBinding extends ViewDataBinding {

    public final ChiliEditText currentPasswordInput;
    public final LoadingBinding progressBinding;

    public final ChiliEditText confirmPasswordInput;
    @Bindable
    protected BChangePassword changePassword;
    public final ChiliEditText newPasswordInput;

    /**
     * Observable, so changes to the flag can reach the layout after the object is set.
     */
    @Bindable
    protected ObservableBoolean loadingState;
    @Bindable
    protected PasswordFormState passwordFormState;
    @Bindable
    protected ChangePasswordViewModel viewModel;

    public abstract void setLoadingState(ObservableBoolean loadingState);

    public abstract void setPasswordFormState(PasswordFormState passwordFormState);


    public abstract void setChangePassword(BChangePassword changePassword);

    public abstract void setViewModel(ChangePasswordViewModel viewModel);


    protected ChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ChiliEditText currentPasswordInput, ImageView icon, LoadingBinding progressBinding
            , ChiliEditText newPasswordInput, ChiliEditText confirmPasswordInput
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.currentPasswordInput = currentPasswordInput;
        this.progressBinding = progressBinding;
        // Registers the included loading layout's binding as a child of this one; it runs right
        // after assignment so the stored reference is the one linked.
        setContainedBinding(this.progressBinding);
        this.newPasswordInput = newPasswordInput;
        this.confirmPasswordInput = confirmPasswordInput;
    }

}
