package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.welsario.model.view.UserOrderDetail;
import com.welsario.ui.base.HomeFragment;
import com.github.florent37.shapeofview.shapes.RoundRectView;

import mehdi.sakout.fancybuttons.FancyButton;

public abstract class UserOrderDetailBindingBase extends ViewDataBinding {

    @Bindable
    protected UserOrderDetail mOrderDetail;
    @Bindable
    protected HomeFragment fragment;

    public final TextView etaText;
    public final RoundRectView statusBadge;
    public final FrameLayout cancelContainer;
    public final TextView cancelText;
    public final ImageView reorderIcon;
    public final FancyButton reorderButton;
    public final TextView priceText;
    protected UserOrderDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , TextView etaText, ConstraintLayout headerLayout, ConstraintLayout stateLayout, RoundRectView statusBadge, FrameLayout cancelContainer, TextView cancelText, RoundRectView liveMapContainer, ImageView reorderIcon, FancyButton reorderButton, TextView priceText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etaText = etaText;
        this.statusBadge = statusBadge;
        this.cancelContainer = cancelContainer;
        this.cancelText = cancelText;
        this.reorderIcon = reorderIcon;
        this.reorderButton = reorderButton;
        this.priceText = priceText;
    }

    public abstract void setOrderDetail(UserOrderDetail orderDetail);

    public abstract void setFragment(HomeFragment fragment);

}
