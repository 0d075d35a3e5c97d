/*
 * Binds a restaurant comment's food quality and delivery speed scores to two rating views and
 * shows or hides their container depending on whether a comment is set. setComment stores the
 * response, marks bit 0x1 and requests a rebind, while invalidateAll marks 0x2. Either bit makes
 * executeBindings refresh all three views together.
 */
package com.welsario.binding;

import com.welsario.BR;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import ir.ma7.peach2.R;

public class RestaurantRatingBindingImpl extends RestaurantCommentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // service_rate and food_rate are located by id into slots 4 and 5; slots 0 to 3 come from
        // layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.service_rate, 4);
        sViewsWithIds.put(R.id.food_rate, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public RestaurantRatingBindingImpl(android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 the root FrameLayout, 1 the ConstraintLayout, 2 and 3 the ChiliRateView
        // views, 4 the ChiliRateProgressView, 5 a LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RestaurantRatingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.welsario.view.util.components.ChiliRateProgressView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (com.welsario.view.util.components.ChiliRateView) bindings[2]
            , (com.welsario.view.util.components.ChiliRateView) bindings[3]
            , (android.support.constraint.ConstraintLayout) bindings[1]
            );
        this.serviceRate.setTag(null);
        this.foodRate.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rateContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // The commentResponse id is the only one accepted; any other id returns false.
        if (BR.commentResponse == variableId) {
            setComment((com.welsario.web.api.response.RestaurantCommentResponse) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setComment(@Nullable com.welsario.web.api.response.RestaurantCommentResponse comment) {
        this.mComment = comment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.commentResponse);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The response is not observable, so changes inside it are not shown until setComment is
        // called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welsario.web.api.response.RestaurantCommentResponse comment = mComment;
        float commentFoodQualityFloat = 0f;
        int viewsVisibilty = 0;
        float commentDeliverySpeedFloat = 0f;

        // With no comment both rates stay 0f and the container is GONE, so both rating views are
        // still written with 0f before being hidden.
        if ((dirtyFlags & 0x3L) != 0) {

                // read viewsVisibilty
                viewsVisibilty = (comment) != (null) ? android.view.View.VISIBLE : android.view.View.GONE;

            // For example, food quality 4.5 and delivery speed 3 give foodRate 4.5 and serviceRate
            // 3, with the container VISIBLE.
            if (comment != null) {
                // read commentFoodQualityFloat
                commentFoodQualityFloat = comment.getFoodQuality();
                // read commentDeliverySpeedFloat
                commentDeliverySpeedFloat = comment.getDeliverySpeed();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // serviceRate takes the delivery speed and foodRate the food quality; all three writes
            // share one condition, so they always change in the same pass.
            this.serviceRate.setRate(commentDeliverySpeedFloat);
            this.foodRate.setRate(commentFoodQualityFloat);
            this.rateContainer.setVisibility(viewsVisibilty);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
