/*
 * Binds a layout made of a ChiliRainbowLinearLayout and a FancyButton to a single PaymentItem
 * variable held in mFragment.
 */
package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import com.welsario.model.order.PaymentItem;
import com.welsario.view.util.components.ChiliRainbowLinearLayout;

import mehdi.sakout.fancybuttons.FancyButton;

public abstract class RainbowButtonBinding extends ViewDataBinding {
    public final ChiliRainbowLinearLayout rainbowLayout;
    public final FancyButton button;
    @Bindable
    protected PaymentItem mFragment;

    protected RainbowButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ChiliRainbowLinearLayout rainbowLayout, FancyButton button, ImageView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rainbowLayout = rainbowLayout;
        this.button = button;
    }

    /**
     * Despite its name, this setter takes a PaymentItem, which matches the type of mFragment, so
     * callers bind a payment item through setFragment.
     */
    public abstract void setFragment(PaymentItem paymentItem);
}
