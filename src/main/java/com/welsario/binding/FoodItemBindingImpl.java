/*
 * Binds a Food to a row: the food's image and name are pushed to their views, and a click on the
 * row container hands the current food to the UserWishAdapter's recordFoodWish. setFood and
 * setViewModel set REBIND bits and request a rebind. executeBindings reads and clears the bits and
 * updates only what they mark. Fonts and the click listener are set only on the full pass that
 * invalidateAll starts.
 */
package com.welsario.binding;

import com.welsario.BR;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welsario.listener.ClickListener;
import com.welsario.model.view.Food;
import com.welsario.view.util.FontUtils;
import com.welsario.viewmodel.adapter.UserWishAdapter;

import ir.ma7.peach2.R;
import ir.ma7.peach2.view.widget.IconTextView;

public class FoodItemBindingImpl extends FoodItemBinding5 implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The divider has an id but no expression, so it takes slot 5, after the tagged views in
        // slots 0 to 4.
        sViewsWithIds.put(R.id.divider, 5);
    }

    /**
     * Every bit starts set. The constructor's invalidateAll replaces the value with REBIND_STATIC.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final IconTextView iconText;

    private final View.OnClickListener containerClick;
    private static final int REBIND_FOOD = 1;
    /**
     * REBIND_VIEW_MODEL is not tested in executeBindings. The adapter is read only when the row is
     * clicked.
     */
    private static final int REBIND_VIEW_MODEL = 2;
    private static final int REBIND_STATIC = 4;

    public FoodItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 6 slots: tagged views in 0 to 4 and the divider in 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FoodItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (View) bindings[5]
                , (LinearLayout) bindings[3]
        );
        this.imageView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.iconText = (IconTextView) bindings[4];
        this.iconText.setTag(null);
        this.viewContainer.setTag(null);
        setRootTag(root);
        // listeners
        this.containerClick = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. REBIND_STATIC is part of the food mask in
            // executeBindings, so a full pass also rebinds the image and the name.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.food == variableId) {
            setFood((Food) variable);
        } else if (BR.adapter == variableId) {
            // BR.adapter is routed to setViewModel. A value of the wrong type throws
            // ClassCastException at the cast.
            setViewModel((UserWishAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFood(@Nullable Food Food) {
        this.food = Food;
        synchronized (this) {
            mDirtyFlags |= REBIND_FOOD;
        }
        notifyPropertyChanged(BR.food);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable UserWishAdapter ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= REBIND_VIEW_MODEL;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Food food = this.food;
        String foodImage = null;
        String foodName = null;
        // With a null food, the image and name stay null and are still passed to the views below.
        if ((dirtyFlags & (REBIND_FOOD | REBIND_STATIC)) != 0) {
            if (food != null) {
                foodImage = food.getImage();
                foodName = food.getName();
            }
        }
        if ((dirtyFlags & (REBIND_FOOD | REBIND_STATIC)) != 0) {
            FontUtils.setImage(this.imageView, foodImage);
            TextViewBindingAdapter.setText(this.nameText
                    , foodName);
        }
        // A full pass is the only time the fonts are set and the click listener is attached.
        if ((dirtyFlags & REBIND_STATIC) != 0) {
            FontUtils.setFont(this.nameText
                    , nameText.getResources().getString(R.string.normal_font));
            FontUtils.setFont(this.iconText
                    , iconText.getResources().getString(R.string.icon_font));
            this.viewContainer.setOnClickListener(this.containerClick);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        Food food = this.food;
        UserWishAdapter viewModel = this.viewModel;

        // The food is passed as it is, even when null. Without an adapter, a click does nothing.
        if (viewModel != null) {
            viewModel.recordFoodWish(food);
        }
    }
}
