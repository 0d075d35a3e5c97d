/*
 * Abstract binding for a single food item in a user order: it holds the item's name view and two
 * bindable variables, the food item and the OrderDetailViewModel, which a subclass receives
 * through the abstract setters and applies when it rebinds.
 */
package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import com.welsario.model.view.UserOrderBase;
import com.welsario.viewmodel.user.OrderDetailViewModel;

public abstract class FoodItemBinding3 extends ViewDataBinding {
    public final TextView nameText;
    @Bindable
    protected UserOrderBase.FoodItem foodItem;
    @Bindable
    protected OrderDetailViewModel viewModel;

    protected FoodItemBinding3(Object bindingComponent, View root, int localFieldId, CardView fooditemCardview, TextView fooditemName) {
        super(bindingComponent, root, localFieldId);
        this.nameText = fooditemName;
    }

    public abstract void setFoodItem(UserOrderBase.FoodItem foodItem);

    public abstract void setViewModel(OrderDetailViewModel viewModel);
}
