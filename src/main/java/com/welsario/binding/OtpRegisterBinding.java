/*
 * Abstract binding for an OTP registration screen with four ChiliEditText inputs, a switch, a
 * container, and two included layouts (a full-screen message header and a loading footer), each
 * with its own binding. The loading ObservableBoolean, the FullScreenMessage, the
 * RegisterOtpFragment used as view model and the BOtpRegister body come in through abstract
 * setters that a concrete subclass implements.
 */
package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welsario.model.request.body.BOtpRegister;
import com.welsario.model.view.FullScreenMessage;
import com.welsario.otp.RegisterOtpFragment;

public abstract class OtpRegisterBinding extends ViewDataBinding {
    // views
    public final FullScreenMessageBinding2 header;
    public final LottieLoadingBinding footer;
    public final RelativeLayout container;
    public final com.welsario.view.util.components.ChiliEditText firstInput;
    public final com.welsario.view.util.components.ChiliEditText secondInput;
    public final com.welsario.view.util.components.ChiliEditText thirdInput;
    public final com.welsario.view.util.components.ChiliEditText fourthInput;
    public final SwitchCompat switchView;
    // variables
    @Bindable
    protected ObservableBoolean loading;
    @Bindable
    protected FullScreenMessage message;
    @Bindable
    protected RegisterOtpFragment viewModel;
    @Bindable
    protected BOtpRegister otpRegister;

    /**
     * The arguments come in a different order from the field declarations, so callers must follow
     * this parameter list.
     */
    protected OtpRegisterBinding(final Object bindingComponent, final View root, final int localFieldCount
                                 , final RelativeLayout container
                                 , final com.welsario.view.util.components.ChiliEditText firstInput
                                 , final FullScreenMessageBinding2 header
                                 , final LottieLoadingBinding footer
                                 , final com.welsario.view.util.components.ChiliEditText secondInput
                                 , final com.welsario.view.util.components.ChiliEditText thirdInput
                                 , final com.welsario.view.util.components.ChiliEditText fourthInput
                                 , final SwitchCompat switchView
                                 , final TextView title
                                 , final TextView numberText) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.firstInput = firstInput;
        this.header = header;
        // Links the header binding to this one as its container so the included layout is rebound
        // as part of this binding; the footer gets the same call below.
        setContainedBinding(this.header);
        this.footer = footer;
        setContainedBinding(this.footer);
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.switchView = switchView;
    }

    public abstract void setLoading(final ObservableBoolean loading);

    public abstract void setMessage(final FullScreenMessage message);

    public abstract void setViewModel(final RegisterOtpFragment viewModel);

    public abstract void setOtpRegister(final BOtpRegister otpRegister);
}
