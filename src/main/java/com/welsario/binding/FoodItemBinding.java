/*
 * Abstract binding for a food item card that holds the views code needs to reach directly and
 * declares three bindable setters for a concrete subclass to implement. Food and the
 * FoodPreviewAdapter sit in protected @Bindable fields for that subclass, while isAvailable has a
 * setter only.
 */
package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welsario.model.view.Food;
import com.welsario.view.util.components.ChiliEditCountView;
import com.welsario.view.util.components.ChiliRateView;
import com.welsario.viewmodel.adapter.FoodPreviewAdapter;

public abstract class FoodItemBinding extends ViewDataBinding {

    @Bindable
    protected Food food;
    @Bindable
    protected FoodPreviewAdapter foodViewModel;
    public final ChiliEditCountView countEditor;
    public final ChiliRateView rateView;
    public final LinearLayout ratingContainer;
    public final TextView statusText;
    public final TextView descriptionText;
    public final ProgressBar loadingBar;
    public final ImageView foodImage;
    public final TextView nameText;
    public final RelativeLayout footer;

    /**
     * Receives the layout's views in a fixed positional order, but only these nine become fields.
     * The container, panel and layout parameters are taken only to keep that order, so any change
     * to the parameter list must match the subclass's call.
     */
    protected FoodItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout photoContainer, ChiliEditCountView countEditor, ChiliRateView rateView, LinearLayout ratingContainer, LinearLayout sideButtonsContainer, TextView statusText, TextView descriptionText, ConstraintLayout root, ConstraintLayout topInfo, ProgressBar loadingBar, ImageView foodImage, TextView nameText, RelativeLayout footer, CardView notAvailablePanel, LinearLayout panel, RelativeLayout adminPanel, ConstraintLayout delivered) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countEditor = countEditor;
        this.rateView = rateView;
        this.ratingContainer = ratingContainer;
        this.statusText = statusText;
        this.descriptionText = descriptionText;
        this.loadingBar = loadingBar;
        this.foodImage = foodImage;
        this.nameText = nameText;
        this.footer = footer;
    }

    public abstract void setFood(Food food);

    public abstract void setFoodViewModel(FoodPreviewAdapter foodViewModel);

    /**
     * Abstract setter with no backing field in this class; the implementation decides how the
     * value is stored and applied.
     */
    public abstract void setIsAvailable(Boolean isAvailable);

}
