/*
 * Holds the view references for a restaurant menu screen: a tab row, a RecyclerView, a title and
 * subtitle, a search field, a rounded container and a nested progress header binding. The only
 * variable is the RestaurantMenuFragment handler, assigned through an abstract setter that a
 * concrete subclass implements. The constructor stores the views and registers the nested header
 * binding as a child.
 */
package com.welsario.binding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welsario.view.controller.fragment.restaurant.RestaurantMenuFragment;

import com.github.florent37.shapeofview.shapes.RoundRectView;

public abstract class RestaurantTabsBinding extends ViewDataBinding {
    public final ProgressLayoutBinding headerBinding;
    public final RoundRectView roundedContainer;

    public final ConstraintLayout contentLayout;
    public final TextView titleView;
    public abstract void setFragmentHandler(RestaurantMenuFragment fragmentHandler);

    public final TextView subtitleView;
    public final RecyclerView recyclerView;

    public final TabLayout tabLayout;
    public final EditText searchField;

    /**
     * The parameters take positional arguments, and the ConstraintLayout, TextView pairs must keep
     * this order because their types alone do not tell them apart.
     */
    protected RestaurantTabsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View separator, TabLayout tabLayout, ProgressLayoutBinding headerBinding
            , RecyclerView recyclerView, TextView titleView
            , TextView subtitleView, ConstraintLayout contentLayout, EditText searchField
            , RoundRectView roundedContainer, ConstraintLayout headerContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.headerBinding = headerBinding;
        // Links the included progress header binding as a child right after it is stored.
        setContainedBinding(this.headerBinding);
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.contentLayout = contentLayout;
        this.searchField = searchField;
        this.roundedContainer = roundedContainer;
    }

}
