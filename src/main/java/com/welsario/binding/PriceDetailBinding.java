/*
 * Abstract binding for an order's price breakdown. The constructor stores five views: the summary
 * component, the discount, total and service-fee texts, and the food-items container. The single
 * bindable variable is the UserOrderDetail, which a subclass receives through setOrderDetail and
 * renders into those views.
 */
package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welsario.model.view.UserOrderDetail;
import com.welsario.view.util.components.ChiliPriceDetailView;

public abstract class PriceDetailBinding extends ViewDataBinding {
    public final ChiliPriceDetailView orderSummary;
    public final TextView discountText;
    public final TextView totalText;
    public final LinearLayout foodItemsLayout;
    public final TextView serviceFeeText;
    @Bindable
    protected UserOrderDetail orderDetail;

    /**
     * Field names differ from argument names, so match them by position: for example
     * priceDetailOffPrice becomes totalText and priceDetailPaymentTyoe becomes foodItemsLayout.
     */
    protected PriceDetailBinding(Object bindingComponent, View root, int localFieldId, ChiliPriceDetailView priceDetailLayout, TextView priceDetailOff, TextView priceDetailOffPrice, LinearLayout priceDetailPaymentTyoe, View priceDetailOtherCash, View priceDetailOtherCheck, View priceDetailOtherExit, TextView priceDetailService, LinearLayout priceDetailSumTaj, LinearLayout priceDetailSumService, LinearLayout priceDetailSumPostCost, LinearLayout priceDetailSumPostCost2) {
        super(bindingComponent, root, localFieldId);
        this.orderSummary = priceDetailLayout;
        this.discountText = priceDetailOff;
        this.totalText = priceDetailOffPrice;
        this.foodItemsLayout = priceDetailPaymentTyoe;
        this.serviceFeeText = priceDetailService;
    }

    public abstract void setOrderDetail(UserOrderDetail orderDetail);
}
