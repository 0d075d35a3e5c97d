/*
 * Declares the data-binding contract for an error button layout: three bindable variables (a
 * title, an enable flag and an error action) and three child views that the constructor stores
 * once in final fields. A concrete subclass must implement the setters.
 */
package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welsario.model.view.OnErrorAction;

import mehdi.sakout.fancybuttons.FancyButton;

public abstract class ErrorButtonBinding extends ViewDataBinding {

    @Bindable
    protected String title;
    @Bindable
    protected ObservableBoolean isEnabled;
    @Bindable
    protected OnErrorAction errorAction;
    public final FancyButton actionButton;
    public final ImageView icon;
    public final TextView label;

    protected ErrorButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, FancyButton actionButton, ImageView icon, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.icon = icon;
        this.label = label;
    }

    /**
     * isEnabled is an ObservableBoolean holder, so once it is set here, later set() calls on the
     * holder can change the enabled state without calling this setter again.
     */
    public abstract void setIsEnabled(ObservableBoolean isEnabled);

    public abstract void setErrorAction(OnErrorAction errorAction);

    public abstract void setTitle(String title);

}
