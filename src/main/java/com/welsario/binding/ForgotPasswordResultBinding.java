/*
 * Declares a binding with no view references whose only state is a protected bindable
 * ForgotPasswordResultViewModel, with no public setter declared here.
 */
package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.welsario.viewmodel.authentication.ForgotPasswordResultViewModel;

public abstract class ForgotPasswordResultBinding extends ViewDataBinding {
    @Bindable
    protected ForgotPasswordResultViewModel mViewModel;

    protected ForgotPasswordResultBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
