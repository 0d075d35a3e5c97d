/*
 * Binds an error row made of a FancyButton, an icon, a label and its containing LinearLayout, with
 * bindable button text, an error action and a loading flag. The abstract setters are implemented
 * by a concrete subclass, and the constructor only stores the supplied views.
 */
package com.welsario.binding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welsario.model.view.OnErrorAction;

import mehdi.sakout.fancybuttons.FancyButton;

public abstract class ErrorButtonBinding3 extends ViewDataBinding {

    @Bindable
    protected String buttonText;
    /**
     * Loading is carried as MutableLiveData<Boolean>, whose value may be null before it is first
     * set, as well as true or false.
     */
    @Bindable
    protected MutableLiveData<Boolean> liveLoading;
    @Bindable
    protected OnErrorAction errorAction;
    public final FancyButton actionButton;
    public final ImageView iconView;
    public final TextView labelView;
    public abstract void setLiveLoading(MutableLiveData<Boolean> lifeLoading);

    public final LinearLayout rootLayout;
    public abstract void setErrorAction(OnErrorAction errorAction);

    public abstract void setButtonText(String buttonText);


    protected ErrorButtonBinding3(Object _bindingComponent, View _root, int _localFieldCount
            , FancyButton actionButton, ImageView iconView, TextView labelView
            , LinearLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.labelView = labelView;
        // The container argument is kept under the field name rootLayout.
        this.rootLayout = container;
    }

}
