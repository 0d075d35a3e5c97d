/*
 * Declares the binding for the main activity layout: a coordinator root, bottom navigation, a
 * floating action button, a toolbar with icons and header text, a divider and a shadow view, and
 * an included error-button binding. Bindable variables carry the title and subtitle, a loading
 * flag, an error action, the activity itself and two MainViewModel references. The constructor
 * assigns each view to a final field and attaches the included binding. A concrete subclass
 * implements the setters.
 */
package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welsario.model.view.OnErrorAction;
import com.welsario.view.controller.activity.MainActivity;
import com.welsario.view.util.components.CrispFAB;
import com.welsario.viewmodel.MainViewModel;

import ir.ma7.peach2.view.widget.IconTextView;

public abstract class MainActivityBinding extends ViewDataBinding {

    /**
     * Holds the view passed to the constructor as coordinator.
     */
    public final CoordinatorLayout container;
    public final BottomNavigationView bottomNav;
    @Bindable
    protected ObservableField<CharSequence> subtitle2;
    @Bindable
    protected ObservableField<String> title2;
    @Bindable
    protected MainViewModel viewModel;
    @Bindable
    protected MainActivity activity;
    public final CrispFAB fab;
    public final ErrorButtonBinding connection;
    public final Toolbar toolbar;
    public final IconTextView navIcon;
    public final IconTextView searchIcon;
    public final TextView headerText;
    @Bindable
    protected ObservableBoolean loading;
    public final View divider;
    /**
     * homeViewModel has the same type as viewModel, but the two are separate bindable variables
     * with separate setters.
     */
    @Bindable
    protected MainViewModel homeViewModel;
    @Bindable
    protected OnErrorAction errorAction;
    public final View shadow;

    protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, CoordinatorLayout coordinator, BottomNavigationView bottomNav, CrispFAB fab, ErrorButtonBinding fabContent, Toolbar toolbar, IconTextView navIcon, ImageView imageView, IconTextView searchIcon, TextView headerText, View divider, View shadow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = coordinator;
        this.bottomNav = bottomNav;
        this.fab = fab;
        this.connection = fabContent;
        // The included error-button binding, passed in as fabContent and kept as connection, is
        // registered as contained so that its rebind requests go through this binding.
        setContainedBinding(this.connection);
        this.toolbar = toolbar;
        this.navIcon = navIcon;
        this.searchIcon = searchIcon;
        this.headerText = headerText;
        this.divider = divider;
        this.shadow = shadow;
    }

    public abstract void setIsLoading(ObservableBoolean isLoading);

    public abstract void setSubtitle(ObservableField<String> subtitle);

    public abstract void setErrorAction(OnErrorAction errorAction);

    public abstract void setActivity(MainActivity activity);

    public abstract void setViewModel(MainViewModel viewModel);

    public abstract void setHomeViewModel(MainViewModel homeViewModel);

    public abstract void setTitle(ObservableField<CharSequence> title);

}
