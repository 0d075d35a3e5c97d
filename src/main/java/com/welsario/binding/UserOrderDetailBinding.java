/*
 * Binds a user order detail layout to one UserOrderDetail variable and embeds an included
 * price-detail binding, which the constructor stores and registers as contained so its rebind
 * requests go through this binding; a concrete subclass implements the setter.
 */
package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.welsario.model.view.UserOrderDetail;

public abstract class UserOrderDetailBinding extends ViewDataBinding {

    @Bindable
    protected UserOrderDetail userOrderDetail;
    public final PriceDetailBinding baseOrderDetail;

    protected UserOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, PriceDetailBinding baseOrderDetail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.baseOrderDetail = baseOrderDetail;
        setContainedBinding(this.baseOrderDetail);
    }

    public abstract void setUserOrderDetail(UserOrderDetail userOrderDetail);

}
