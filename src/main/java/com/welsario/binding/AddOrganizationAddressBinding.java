/*
 * Declares the typed data-binding class for an organization-address form: two labelled text
 * inputs, a spinner, a container layout and three included sub-layouts for error, loading and
 * progress states. Four bindable variables (view model, busy flag, error action and address
 * detail) are set through abstract setters that a concrete generated subclass implements. The
 * constructor only captures view references and links the included bindings to this one. The
 * concrete subclass then reads the variables when bindings execute.
 */
package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welsario.model.order.AddressDetail;
import com.welsario.model.view.OnErrorAction;
import com.welsario.view.util.components.ChiliSpinner;
import com.welsario.viewmodel.user.AddOrganizationAddressViewModel;

public abstract class AddOrganizationAddressBinding
        extends ViewDataBinding {
    @Bindable
    protected AddOrganizationAddressViewModel mAddressViewModel;
    /**
     * Observable flag, so a concrete binding can react to its toggles as well as to the reference
     * being replaced.
     */
    @Bindable
    protected ObservableBoolean mBusy;
    @Bindable
    protected OnErrorAction mErrorAction;
    @Bindable
    protected AddressDetail mDetail;

    public final LinearLayout container;
    public final EditText firstInput;
    public final ChiliSpinner spinner;
    public final TextView firstLabel;
    public final EditText secondInput;
    public final TextView secondLabel;
    public final ErrorButtonBinding3 includedError;
    public final LottieBinding includedLoading;
    public final LoadingBinding includedTransparentProgressBar;

    /**
     * Receives the view instances already located in the inflated layout; the int argument is
     * passed straight to the base class as its count of local observable fields.
     */
    protected AddOrganizationAddressBinding(Object _bindingComponent,
                                            View _root,
                                            int _localFieldCount,
                                            LinearLayout container,
                                            EditText firstInput,
                                            ChiliSpinner spinner,
                                            TextView firstLabel, EditText secondInput,
                                            ConstraintLayout constraintLayout6,
                                            TextView secondLabel,
                                            ErrorButtonBinding3 headerBinding,
                                            LottieBinding footerBinding,
                                            LoadingBinding toolbarBinding,
                                            ImageView iconView,
                                            TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);

        this.container = container;
        this.firstInput = firstInput;
        this.spinner = spinner;
        this.firstLabel = firstLabel;
        this.secondInput = secondInput;
        this.secondLabel = secondLabel;
        this.includedError = headerBinding;
        // Registers the included layout as a child binding, so its pending bindings run whenever
        // this binding executes; the same is done for the other two included layouts below.
        setContainedBinding(this.includedError);
        this.includedLoading = footerBinding;
        setContainedBinding(this.includedLoading);
        this.includedTransparentProgressBar = toolbarBinding;
        setContainedBinding(this.includedTransparentProgressBar);
    }


    /**
     * Implemented by the concrete binding, which stores the value and schedules a rebind; null is
     * accepted.
     */
    public abstract void setDetail(@Nullable AddressDetail detail);


    public abstract void setErrorAction(@Nullable OnErrorAction errorAction);


    public abstract void setBusy(@Nullable ObservableBoolean busy);


    public abstract void setAddressViewModel(@Nullable AddOrganizationAddressViewModel addressViewModel);

}
