package com.welsario.binding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.Bindable;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected MutableLiveData<Boolean> mLiveVisibilityFlag;
    @Bindable
    protected ObservableBoolean mVisibilityFlag;


    protected LottieBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LottieAnimationView lottie
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setLiveLoading(MutableLiveData<Boolean> liveLoading);

    public abstract void setLoading(ObservableBoolean loading);

}
