/*
 * Abstract binding for one food-option list item that exposes its row, selector container, check
 * box, radio button, name and price views. The generated subclass receives an Option, the food's
 * price and a position through the abstract setters, and the static inflate method creates an
 * instance from the list_item_food_option layout.
 */
package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;
import com.welsario.model.view.Option;

public abstract class FoodOptionItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout optionRow;

  @NonNull
  public final ConstraintLayout selectorContainer;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final RadioButton radioButton;

  @Bindable
  protected Option option;

  @Bindable
  protected Integer foodPrice;

  /**
   * The divider view is accepted but kept in no field.
   */
  protected FoodOptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout optionRow,
      View divider,
      ConstraintLayout selectorContainer,
      CheckBox checkBox,
      TextView nameView,
      TextView priceText,
      RadioButton radioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optionRow = optionRow;
    this.selectorContainer = selectorContainer;
    this.checkBox = checkBox;
    this.nameView = nameView;
    this.priceText = priceText;
    this.radioButton = radioButton;
  }

  public abstract void setOption(@Nullable Option option);

  public abstract void setFoodPrice(@Nullable Integer foodPrice);

  /**
   * setPosition has no matching field in this class, so any stored position lives in the subclass.
   */
  public abstract void setPosition(@Nullable Integer position);

  @NonNull
  public static FoodOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the item view comes back detached.
    // Its root's layout parameters are not resolved against any parent, and the caller must attach
    // the view.
    return DataBindingUtil.inflate(inflater, com.welsario.R.layout.list_item_food_option, null, false);
  }
}
