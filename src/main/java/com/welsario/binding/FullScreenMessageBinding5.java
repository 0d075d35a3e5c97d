/*
 * Holds the views of a verification screen built around a ChiliDigitEntry, with verify and resend
 * buttons, a timer text, a message and two nested layouts. Three bindable variables carry the
 * VerifyOtpFragment handler, an ObservableBoolean progress flag and the FullScreenMessage content,
 * and the three abstract setters take those types.
 */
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
    public final FullScreenMessageBinding2 container;
    public final LottieLoadingBinding progressBar;
    public final TextView message;
    public final FancyButton verifyButton;
    public final FancyButton resendView;
    public final TextView timerView;

    @Bindable
    protected VerifyOtpFragment mHandler;
    @Bindable
    protected ObservableBoolean mProgressVisible;
    @Bindable
    protected FullScreenMessage mFullScreenMessage;

    protected FullScreenMessageBinding5(Object _bindingComponent, View _root, int _localFieldCount,
                                        ChiliDigitEntry digitEntry, FullScreenMessageBinding2 fullScreenBinding,
                                        LottieLoadingBinding loadingBinding, TextView messageView, FancyButton verifyButton,
                                        FancyButton resendButton, LinearLayout timerLayout, TextView timerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.digitEntry = digitEntry;
        this.container = fullScreenBinding;
        // Registering the nested binding as contained ties it to this binding, so its pending
        // updates are executed together with this one; the progressBar binding gets the same
        // treatment below.
        setContainedBinding(this.container);
        this.progressBar = loadingBinding;
        setContainedBinding(this.progressBar);
        this.message = messageView;
        this.verifyButton = verifyButton;
        this.resendView = resendButton;
        this.timerView = timerView;
    }

    public abstract void setViewModel(VerifyOtpFragment handler);

    public abstract void setMessage(FullScreenMessage fullScreenMessage);

    public abstract void setLoading(ObservableBoolean progressVisible);
}
