/*
 * Binds a progress layout that holds a Lottie animation and has two kinds of visibility flag: a
 * LiveData flag and an ObservableBoolean flag. Each flag has its own abstract setter, and the
 * progress layout is the only view stored as a field.
 */
package com.welsario.binding;

import android.arch.lifecycle.MutableLiveData;
import android.widget.RelativeLayout;
import android.databinding.Bindable;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieBinding extends ViewDataBinding {
    public final RelativeLayout progressLayout;
    // variables
    @Bindable
    protected MutableLiveData<Boolean> mLiveVisibilityFlag;
    @Bindable
    protected ObservableBoolean mVisibilityFlag;


    protected LottieBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LottieAnimationView lottie
    , RelativeLayout progressLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressLayout = progressLayout;
    }

    /**
     * One of two setters for the loading state. This one takes the LiveData form; setLoading takes
     * the ObservableBoolean form.
     */
    public abstract void setLiveLoading(MutableLiveData<Boolean> liveLoading);

    public abstract void setLoading(ObservableBoolean loading);

}
