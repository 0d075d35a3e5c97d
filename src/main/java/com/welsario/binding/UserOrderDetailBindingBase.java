/*
 * Abstract data-binding base for a current-order card whose bindable variables are a
 * UserOrderDetail and a HomeFragment. It exposes seven views, and HomeBaseBinding includes it as
 * its order bar.
 */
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
    /**
     * The field is named mViewModel but its type is HomeFragment; setFragment below takes the same
     * type.
     */
    @Bindable
    protected HomeFragment mViewModel;

    public final TextView infoText;
    public final RoundRectView logoContainer;
    public final FrameLayout orderCard;
    public final TextView iconView;
    public final ImageView logoImage;
    public final FancyButton actionButton;
    public final TextView titleText;
    protected UserOrderDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , TextView etaText, ConstraintLayout headerLayout, ConstraintLayout stateLayout, RoundRectView statusBadge, FrameLayout cancelContainer, TextView cancelText, RoundRectView liveMapContainer, ImageView reorderIcon, FancyButton reorderButton, TextView priceText) {
        super(_bindingComponent, _root, _localFieldCount);
        // Fields take arguments of other names: infoText is etaText, logoContainer is statusBadge,
        // orderCard is cancelContainer, iconView is cancelText, logoImage is reorderIcon,
        // actionButton is reorderButton and titleText is priceText.
        this.infoText = etaText;
        this.logoContainer = statusBadge;
        this.orderCard = cancelContainer;
        this.iconView = cancelText;
        this.logoImage = reorderIcon;
        this.actionButton = reorderButton;
        this.titleText = priceText;
    }

    public abstract void setOrderDetail(UserOrderDetail orderDetail);

    public abstract void setFragment(HomeFragment fragment);

}
