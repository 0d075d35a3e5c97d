/*
 * Holds the views of one basket row and two bindable values, a Basket.Item and a BasketAdapter
 * stored as itemViewModel, which a concrete subclass takes in through setItem and
 * setItemViewModel. The views are handed in by the subclass and exposed as public final fields so
 * a holder can read or change them directly.
 */
package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welsario.model.view.Basket;
import com.welsario.view.util.components.ChiliEditCountView;
import com.welsario.viewmodel.adapter.BasketAdapter;

public abstract class BasketItemBinding extends ViewDataBinding {
    @Bindable
    protected BasketAdapter itemViewModel;
    public final ChiliEditCountView countView;
    public final TextView nameText;
    @Bindable
    protected Basket.Item item;
    public final ImageView thumbImage;
    public final TextView priceText;
    public final TextView quantityText;
    public final TextView totalText;

    /**
     * The superclass call comes first, as Java requires; six of the row's views are then kept as
     * fields: the count editor, name, thumbnail, price, quantity and total.
     */
    protected BasketItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                ChiliEditCountView countView, RelativeLayout container, TextView nameText,
                                CardView protectedPriceView, ImageView thumbImage, TextView priceText,
                                TextView quantityText, TextView totalText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countView = countView;
        this.nameText = nameText;
        this.thumbImage = thumbImage;
        this.priceText = priceText;
        this.quantityText = quantityText;
        this.totalText = totalText;
    }

    public abstract void setItem(Basket.Item item);

    public abstract void setItemViewModel(BasketAdapter itemViewModel);
}
