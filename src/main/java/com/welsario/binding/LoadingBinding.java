/*
 * Abstract binding for a loading overlay: it exposes the overlay's RelativeLayout and an
 * ObservableBoolean loading flag, which a subclass receives through setIsLoading and can observe
 * so the view follows each change of the flag.
 */
package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LoadingBinding extends ViewDataBinding {
    public final RelativeLayout loadingView;
    @Bindable
    protected ObservableBoolean isLoading;

    protected LoadingBinding(Object bindingComponent, View root, int localFieldId, LottieAnimationView error_loading, RelativeLayout errorLoading) {
        super(bindingComponent, root, localFieldId);
        this.loadingView = errorLoading;
    }

    public abstract void setIsLoading(ObservableBoolean isLoading);
}
