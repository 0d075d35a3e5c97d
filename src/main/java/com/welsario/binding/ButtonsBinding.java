/*
 * Holds the view references for a layout with three buttons, a container and an optional included
 * loading layout, plus two bindable variables: the dialog actions and an observable loading flag.
 * The constructor receives views that have already been looked up, passes the base arguments to
 * ViewDataBinding and links the included loading binding to this one. Concrete subclasses
 * implement the two abstract setters.
 */
package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;

import com.welsario.model.order.DialogActions;

public abstract class ButtonsBinding extends ViewDataBinding {
    // views
    @NonNull
    public final Button firstButton;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final Button thirdButton;
    @Nullable
    public final LoadingBinding loadingInclude;
    @NonNull
    public final View container;
    // variables
    @Bindable
    protected DialogActions mActions;
    @Bindable
    protected ObservableBoolean loading;


    protected ButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button firstButton
            , Button secondButton
            , Button thirdButton
            , LoadingBinding includedLoading
            , View container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.loadingInclude = includedLoading;
        // Registers the include as contained by this binding. The field is assigned first, so the
        // reference registered here is the same one callers later read through loadingInclude.
        setContainedBinding(this.loadingInclude);
        this.container = container;
    }

    public abstract void setActions(DialogActions actions);

    public abstract void setLoading(ObservableBoolean loading);

}
