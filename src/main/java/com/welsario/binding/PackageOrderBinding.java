package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welsario.model.view.PackageOrder;
import com.welsario.view.vip.PackageOrderAdapter;
import com.github.florent37.shapeofview.shapes.RoundRectView;

public abstract class PackageOrderBinding extends ViewDataBinding {
    public final TextView titleText;
    public final ImageView iconImage;
    public final TextView dateText;
    public final TextView statusText;
    public final TextView priceText;
    @Bindable
    protected PackageOrderAdapter packageOrderState;
    @Bindable
    protected PackageOrder packageOrder;

    /**
     * The superclass call comes first, as Java requires; five of the given views are then kept as
     * fields: title, icon, date, status and price.
     */
    protected PackageOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  View protectedPriceView, RoundRectView shapeOfView, TextView titleText,
                                  ImageView iconImage, TextView dateText, RelativeLayout container,
                                  TextView statusText, TextView priceText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.dateText = dateText;
        this.statusText = statusText;
        this.priceText = priceText;
    }

    public abstract void setPackageOrderState(PackageOrderAdapter packageOrderState);

    public abstract void setPackageOrder(PackageOrder packageOrder);
}
