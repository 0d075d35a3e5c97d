/*
 * Abstract binding for one restaurant tag item that shows a title and a subtitle, driven by the
 * tag model, the RestaurantTagAdapter and the item's position in the list.
 */
package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.welsario.model.view.RestaurantTag;
import com.welsario.viewmodel.adapter.RestaurantTagAdapter;

public abstract class RestaurantTagBinding extends ViewDataBinding {
    public final TextView subtitleText;
    public final TextView titleText;
    @Bindable
    protected RestaurantTag restaurantTag;
    @Bindable
    protected RestaurantTagAdapter viewModel;
    /**
     * This is a primitive int, so it reads 0 until setPosition is called.
     */
    @Bindable
    protected int position;

    protected RestaurantTagBinding(Object bindingComponent, View root, int localFieldId, TextView restaurantTagCount, TextView restaurantTagName) {
        super(bindingComponent, root, localFieldId);
        this.subtitleText = restaurantTagCount;
        this.titleText = restaurantTagName;
    }

    public abstract void setRestaurantTag(RestaurantTag restaurantTag);

    /**
     * The setter is called setAdapter, although the variable it pairs with is named viewModel.
     */
    public abstract void setAdapter(RestaurantTagAdapter viewModel);

    public abstract void setPosition(int position);
}
