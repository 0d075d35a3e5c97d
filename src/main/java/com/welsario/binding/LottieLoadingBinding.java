/*
 * Abstract data-binding base for a layout whose root is a RelativeLayout and which contains a
 * Lottie animation view. It keeps the bindable loading flag and the root layout, and each concrete
 * binding must implement setLoading.
 */
package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieLoadingBinding extends ViewDataBinding {
    @Bindable
    protected ObservableBoolean loading;
    public final RelativeLayout rootLayout;

    /**
     * The three leading arguments go straight to ViewDataBinding; only the root layout is stored
     * as a field.
     */
    protected LottieLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   LottieAnimationView progressView, RelativeLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

    public abstract void setLoading(ObservableBoolean loading);
}
