/*
 * Binds a single payment row made of a remaining-text view, a divider, an amount view and a type
 * icon, all marked non-null. It has one bindable Payment variable, which is set through the
 * abstract setPayment.
 */
package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import com.welsario.model.view.Payment;

public abstract class PaymentBinding2 extends ViewDataBinding {
    @NonNull
    public final TextView remainingView;
    @Bindable
    protected Payment mPayment;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView amountView;
    @NonNull
    public final AppCompatImageView typeIcon;

    protected PaymentBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleText
            , View divider
            , TextView priceText
            , AppCompatImageView icon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The constructor parameter names differ from the field names: titleText is stored as
        // remainingView, priceText as amountView and icon as typeIcon.
        this.remainingView = titleText;
        this.divider = divider;
        this.amountView = priceText;
        this.typeIcon = icon;
    }

    public abstract void setPayment(Payment payment);

}
