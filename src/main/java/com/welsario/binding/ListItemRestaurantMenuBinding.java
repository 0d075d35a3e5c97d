/*
 * Fills a food card from a Food object and turns a tap on its container into a request to the
 * TitleViewModel to open that food's details. Each setter stores its value in the parent's fields,
 * sets one bit in mDirtyFlags and requests a rebind, and setVariable routes the food and viewModel
 * ids to the matching setters. executeBindings copies and clears the bits. It writes the name,
 * description and formatted price when the food changed or a full rebind is pending, and it
 * attaches the click listener only on a full rebind. The tap handler reads the view model and food
 * current at tap time, not at bind time.
 */
package com.welsario.binding;

import com.welsario.BR;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.airbnb.lottie.LottieAnimationView;
import com.welsario.listener.ClickListener;
import com.welsario.model.view.Food;
import com.welsario.view.util.PriceFormatter;
import com.welsario.view.util.components.ChiliEditCountView;
import com.welsario.view.util.components.ChiliRateView;
import com.welsario.viewmodel.adapter.TitleViewModel;

public class ListItemRestaurantMenuBinding extends FoodCardBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // listeners
    private final android.view.View.OnClickListener openDetailClickListener;

    public ListItemRestaurantMenuBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 views are mapped, and their order in the array fixes which index goes to which parent
        // constructor argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ListItemRestaurantMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (LinearLayout) bindings[0]
            , (ChiliEditCountView) bindings[2]
            , (ChiliRateView) bindings[3]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (ConstraintLayout) bindings[9]
            , (ConstraintLayout) bindings[10]
            , (ProgressBar) bindings[11]
            , (ImageView) bindings[12]
            , (TextView) bindings[13]
            , (RelativeLayout) bindings[14]
            , (CardView) bindings[15]
            , (TextView) bindings[16]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[18]
            , (RelativeLayout) bindings[19]
            , (ConstraintLayout) bindings[20]
            , (LottieAnimationView) bindings[21]
            );
        // Tags are cleared on every mapped view. The six views without a named field in the parent
        // (indexes 5, 6, 9, 15, 18 and 19) are reached through casts of the bindings array.
        this.divider.setTag(null);
        this.container.setTag(null);
        this.countView.setTag(null);
        this.rateView.setTag(null);
        this.priceLayout.setTag(null);
        ((LinearLayout) bindings[5]).setTag(null);
        ((LinearLayout) bindings[6]).setTag(null);
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        ((ConstraintLayout) bindings[9]).setTag(null);
        this.discountLayout.setTag(null);
        this.progressBar.setTag(null);
        this.imageView.setTag(null);
        this.titleText.setTag(null);
        this.badge.setTag(null);
        ((CardView) bindings[15]).setTag(null);
        this.descriptionText.setTag(null);
        this.actionLayout.setTag(null);
        ((LinearLayout) bindings[18]).setTag(null);
        ((RelativeLayout) bindings[19]).setTag(null);
        this.footer.setTag(null);
        this.animationView.setTag(null);
        setRootTag(root);
        // The listener is created before invalidateAll so that it exists when the first
        // executeBindings hands it to the container.
        openDetailClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This sets only 0x10, which passes both the 0x11 text test and the 0x10 listener
                // test in executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than food and viewModel return false. available and inBasket can be set only
        // through their own setters.
        if (BR.food == variableId) {
            setFood((Food) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((TitleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFood(@Nullable Food Food) {
        this.mFood = Food;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.food);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable TitleViewModel ViewModel) {
        // Bit 0x2 is not part of any mask in executeBindings, so this rebind changes no view. The
        // new model takes effect when onItemClick reads mViewModel.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setAvailable(@Nullable Boolean Available) {
        this.mIsAvailable = Available;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }
    @Override
    public void setInBasket(@Nullable Boolean InBasket) {
        this.mIsInBasket = InBasket;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Food food = mFood;
        String foodName = null;
        String foodDescription = null;
        String foodPrice = null;

        // For example, setFood alone leaves 0x1, and 0x1 & 0x11 is nonzero, so all three texts are
        // rewritten. With a null food all three strings stay null, and the three TextViews are set
        // to null together.
        if ((dirtyFlags & 0x11L) != 0) {
                if (food != null) {
                    // read food.name, food.description
                    foodName = food.getName();
                    foodDescription = food.getDescription();
                    // read PriceFormatter.format(food.price)
                    foodPrice = PriceFormatter.format(this.priceText, food.getPrice());
                }
        }
        // batch finished
        if ((dirtyFlags & 0x11L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.titleText, foodName);
            TextViewBindingAdapter.setText(this.descriptionText, foodDescription);
            TextViewBindingAdapter.setText(this.priceText, foodPrice);
        }
        // The listener stays the same for the binding's whole life, so it is set only on a full
        // rebind and not on every food change.
        if ((dirtyFlags & 0x10L) != 0) {
            this.container.setOnClickListener(openDetailClickListener);
        }
    }

    // callback impls
    public final void onItemClick(int callbackId, View view) {
        // localize variables for thread safety
        TitleViewModel viewModel = mViewModel;
        // food may be null and is passed on anyway. callbackId is not checked, because this
        // binding creates only the one listener.
        Food food = mFood;

        // With no view model set, the tap does nothing.
        if (viewModel != null) {
            viewModel.openFoodDetail(food);
        }
    }
}
