package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welsario.model.view.FullScreenMessage;
import com.welsario.otp.VerifyOtpFragment;
import com.welsario.view.util.components.ChiliDigitEntry;

import mehdi.sakout.fancybuttons.FancyButton;

public abstract class FullScreenMessageBinding5 extends ViewDataBinding {
    public final ChiliDigitEntry digitEntry;
    public final FullScreenMessageBinding2 fullScreenBinding;
    public final LottieLoadingBinding loadingBinding;
    public final TextView messageView;
    public final FancyButton verifyButton;
    public final FancyButton resendButton;
    public final TextView timerView;

    @Bindable
    protected VerifyOtpFragment mHandler;
    @Bindable
    protected ObservableBoolean mProgressVisible;
    @Bindable
    protected FullScreenMessage fullScreenMessage;

    protected FullScreenMessageBinding5(Object _bindingComponent, View _root, int _localFieldCount,
                                        ChiliDigitEntry digitEntry, FullScreenMessageBinding2 fullScreenBinding,
                                        LottieLoadingBinding loadingBinding, TextView messageView, FancyButton verifyButton,
                                        FancyButton resendButton, LinearLayout timerLayout, TextView timerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.digitEntry = digitEntry;
        this.fullScreenBinding = fullScreenBinding;
        setContainedBinding(this.fullScreenBinding);
        this.loadingBinding = loadingBinding;
        setContainedBinding(this.loadingBinding);
        this.messageView = messageView;
        this.verifyButton = verifyButton;
        this.resendButton = resendButton;
        this.timerView = timerView;
    }

    public abstract void setHandler(VerifyOtpFragment handler);

    public abstract void setFullScreenMessage(FullScreenMessage fullScreenMessage);

    public abstract void setProgressVisible(ObservableBoolean progressVisible);
}
