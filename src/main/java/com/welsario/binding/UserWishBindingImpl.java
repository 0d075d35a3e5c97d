/*
 * Binds a UserWish and a UserWishAdapter to the views of a wish item. Setters and observable
 * changes set bits in dirtyFlags (1 user wish, 2 view model, 4 full rebind) and request a rebind.
 * executeBindings snapshots and clears them, writes the name, avatar and tag label when bit 1 or 4
 * is set, and on bit 4 alone applies elevations, the title font and two click listeners. Clicks
 * come back through onItemClick, where listener id 1 toggles the wish and id 2 records it by id.
 */
package com.welsario.binding;

import com.welsario.BR;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.welsario.listener.ClickListener;
import com.welsario.model.view.RestaurantBase;
import com.welsario.model.view.RestaurantTag;
import com.welsario.model.view.UserWish;
import com.welsario.view.util.CommentViewFactory;
import com.welsario.view.util.FontUtils;
import com.welsario.viewmodel.adapter.UserWishAdapter;
import com.github.florent37.shapeofview.shapes.RoundRectView;

import ir.ma7.peach2.R;

import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

import net.cachapa.expandablelayout.ExpandableLayout;

public class UserWishBindingImpl extends UserWishBinding implements ClickListener.ClickCallback {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout rootLayout;
    private final TextView titleText;
    private final FancyButton followButton;
    private final ImageView avatarImage;
    private final View.OnClickListener profileClickListener;
    private final View.OnClickListener followClickListener;
    private long dirtyFlags;

    public UserWishBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 13 is the size of the view array; the private constructor reads slots 0 through 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    @Override
    public void setUserWish(UserWish userWish) {
        // Slot 0 observes the user wish, and its changes arrive in onFieldChange case 0.
        this.updateRegistration(0, userWish);
        this.userWish = userWish;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.userWish);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock so changes made during binding trigger another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        UserWish userWish = this.userWish;
        List<RestaurantTag> restaurantTypes = null;
        String profile = null;
        String name = null;
        CharSequence restaurantTypesLabel = null;
        // 5 is 1|4; a null userWish leaves name, profile and types null, and formatTags still
        // receives the null list.
        if ((dirtyFlags & 5L) != 0L) {
            if (userWish != null) {
                restaurantTypes = userWish.getRestaurantType();
                profile = userWish.getProfile();
                name = userWish.getName();
            }
            restaurantTypesLabel = CommentViewFactory.formatTags(restaurantTypesText, restaurantTypes);
        }

        // One-time setup on a full rebind: elevations from dimension resources, with a literal
        // 5.0F for wishContainer.
        if ((dirtyFlags & 4L) != 0L) {
            FontUtils.applyDimension(wishIcon, wishIcon.getResources().getDimension(R.dimen.wish_cover_elevation));
            FontUtils.applyDimension(foodsContainer, foodsContainer.getResources().getDimension(R.dimen.header_elevation));
            FontUtils.setFont(titleText, titleText.getResources().getString(R.string.bold_font));
            this.followButton.setOnClickListener(this.followClickListener);
            FontUtils.applyDimension(wishContainer, 5.0F);
            // wishView routes to listener id 1 (toggleWish), while followButton above routes to id
            // 2 (recordWish).
            wishView.setOnClickListener(this.profileClickListener);
        }

        if ((dirtyFlags & 5L) != 0L) {
            TextViewBindingAdapter.setText(titleText, name);
            FontUtils.loadImageWithPlaceholder(avatarImage, profile, Integer.valueOf(R.drawable.placeholder_restaurant), Integer.valueOf(R.drawable.error_restaurant));
            TextViewBindingAdapter.setText(restaurantTypesText, restaurantTypesLabel);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 satisfies both gates in executeBindings, so the next pass rewrites everything.
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onUserWishChanged((UserWish) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true when the id was consumed; the view-model id is compared against a numeric
        // literal.
        if(BR.userWish == variableId) {
            this.setUserWish((UserWish) variable);
        } else {
            if(20 != variableId) {
                return false;
            }

            this.setViewModel((UserWishAdapter) variable);
        }

        return true;
    }

    private UserWishBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (AppCompatImageView) bindings[1], (ExpandableLayout) bindings[11], (LinearLayout) bindings[12], (LinearLayout) bindings[2], (RoundRectView) bindings[7], (TextView) bindings[6], (ExpandableLayout) bindings[9], (View) bindings[10], (LottieAnimationView) bindings[3]);
        this.dirtyFlags = -1L;
        this.wishIcon.setTag(null);
        this.foodsContainer.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[4];
        this.titleText.setTag(null);
        this.followButton = (FancyButton) bindings[5];
        this.followButton.setTag(null);
        this.avatarImage = (ImageView) bindings[8];
        this.avatarImage.setTag(null);
        this.wishContainer.setTag(null);
        this.restaurantTypesText.setTag(null);
        this.wishView.setTag(null);
        this.setRootTag(root);
        // The ids 1 and 2 choose the case in onItemClick.
        this.profileClickListener = new ClickListener(this, 1);
        this.followClickListener = new ClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public void setViewModel(UserWishAdapter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    private boolean onUserWishChanged(UserWish userWish, int fieldId) {
        // Only whole-object changes trigger a rebind; individual property changes are ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Case 1 passes the clicked view and a possibly null wish; case 2 needs a non-null wish
        // because it calls getId, reading the UserWish as a RestaurantBase.
        switch (position) {
            case 1: {
                UserWish userWish = this.userWish;
                UserWishAdapter viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.toggleWish(view, userWish);
                }
                break;
            }
            case 2: {
                RestaurantBase restaurant = this.userWish;
                UserWishAdapter viewModel = this.viewModel;
                if (viewModel != null && restaurant != null) {
                    viewModel.recordWish(restaurant.getId());
                }
                break;
            }
            default:
        }
    }

    static {
        // Views without binding expressions get slots 9 to 12 for the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.expandable_detail, 9);
        sViewsWithIds.put(R.id.user_wish_divider, 10);
        sViewsWithIds.put(R.id.expandable_layout, 11);
        sViewsWithIds.put(R.id.rating_layout, 12);
    }
}
