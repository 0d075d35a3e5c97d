/*
 * Binds one UserOrder to an order card: status color, restaurant profile image and name, total,
 * date, time, vote rate and a comment button. setCount, setOrder and setItemViewModel store values
 * in fields inherited from UserOrderBinding, OR bits 1, 2 and 4 into dirtyFlags under the object's
 * lock, and request a rebind; executeBindings then takes and clears the bits. Only a new order
 * (bit 2) or a full refresh (bit 8) rewrites the data views, and only a full refresh sets fonts
 * and the button listener. The count and adapter are read when the button is clicked, so setting
 * them changes no view.
 */
package com.welsario.binding;

import com.welsario.BR;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welsario.listener.ClickListener;
import com.welsario.model.view.Amount;
import com.welsario.model.view.UserOrder;
import com.welsario.model.view.UserOrderBase;
import com.welsario.view.util.FontUtils;
import com.welsario.viewmodel.adapter.UserOrderAdapter;

import ir.ma7.peach2.R;
import ir.ma7.peach2.view.widget.IconTextView;

import mehdi.sakout.fancybuttons.FancyButton;

public class OrderItemBinding extends UserOrderBinding implements ClickListener.ClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Fully qualified because the unqualified R in this file is the imported ir.ma7.peach2.R.
        // These two views are found by id and land in slots 13 and 14 of the fifteen-entry array
        // that mapBindings returns.
        sViewsWithIds.put(com.welsario.R.id.main_layout, 13);
        sViewsWithIds.put(com.welsario.R.id.divider, 14);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout statusLayout;
    @NonNull
    private final IconTextView dateIcon;
    @NonNull
    private final IconTextView amountIcon;
    @NonNull
    private final ImageView restaurantImage;
    @NonNull
    private final TextView totalText;
    @NonNull
    private final IconTextView timeIcon;
    @NonNull
    private final TextView dateText;
    @NonNull
    private final IconTextView restaurantIcon;
    @NonNull
    private final TextView timeText;
    /**
     * Starts with every bit set so bindings count as pending; the constructor's invalidateAll
     * overwrites it with 8.
     */
    private long dirtyFlags = -1L;
    private final android.view.View.OnClickListener clickListener;


    public OrderItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    @Override
    public void setCount(@Nullable Integer count) {
        this.count = count;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are snapshotted and cleared under the lock, so a setter racing this pass
        // leaves its bit for the following pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UserOrder order = this.order;
        // These defaults are what the views receive when the order is null: comment button and
        // rate hidden, open-status color, total 0, and null texts and image.
        boolean canWriteComment = false;
        Integer voteRate = null;
        Amount amount = null;
        int total = 0;
        String date = null;
        String restaurantName = null;
        int voteRateValue = 0;
        int statusColor = 0;
        String orderDate = null;
        String restaurantProfile = null;
        int voteRateVisibility = 0;
        boolean isStatusFive = false;
        int commentVisibility = 0;
        int statusId = 0;
        UserOrderBase.Restaurant restaurant = null;
        boolean noVoteRate = false;
        // Mask 10 is bit 2 (order set) plus bit 8 (full refresh).
        long dirty_1 = (dirtyFlags & 10);
        if (dirty_1 != 0) {
            if (order != null) {
                canWriteComment = order.isCanWriteComment();
                voteRate = order.getVoteRate();
                amount = order.getAmount();
                date = order.getDate();
                statusId = order.getStatusId();
                restaurant = order.getRestaurant();
                orderDate = order.getTime();
            }
            if (dirty_1 != 0) {
                if (canWriteComment) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            commentVisibility = canWriteComment ?
                    View.VISIBLE : View.GONE;
            // safeUnbox turns a null vote rate into 0, which below counts as no vote and hides
            // priceText.
            voteRateValue = safeUnbox(voteRate);
            // Status id 5 alone selects the closed color; any other id, including the 0 of a null
            // order, uses the open color.
            isStatusFive = (statusId) == 5;
            if ((dirtyFlags & 10) != 0) {
                if (isStatusFive) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            // read amount.total
            if (amount != null) {
                total = amount.getTotal();
            }
            // read order.restaurant
            // read order.restaurant.name
            // read order.restaurant.profile
            if (restaurant != null) {
                restaurantName = restaurant.getName();
                restaurantProfile = restaurant.getProfile();
            }
            noVoteRate = voteRateValue == 0;
            // Resolved against statusLayout's resources. For example, statusId 5 gives
            // status_closed and statusId 3 gives status_open.
            statusColor = ViewDataBinding.getColorFromResource(this.statusLayout, isStatusFive ? R.color.status_closed : R.color.status_open);
            if ((dirtyFlags & 10) != 0) {
                if (noVoteRate) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }
            // For example, a vote rate of 4 gives a rate value of 4 and VISIBLE, while a null or 0
            // rate gives GONE.
            voteRateVisibility = noVoteRate ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 10) != 0) {
            // All data views are written together whenever the order changes, since bit 2 is the
            // only value flag covering them. The background drawable is built from the resolved
            // color.
            ViewBindingAdapter.setBackground(this.statusLayout, Converters.convertColorToDrawable(statusColor));
            // Hands the profile, which may be null, to FontUtils together with the restaurant
            // placeholder and error drawables.
            FontUtils.loadImage(this.restaurantImage, restaurantProfile, R.drawable.placeholder_restaurant, R.drawable.error_restaurant);
            FontUtils.setNumber(this.totalText, total);
            TextViewBindingAdapter.setText(this.dateText, date);
            TextViewBindingAdapter.setText(this.timeText, orderDate);
            TextViewBindingAdapter.setText(this.titleText, restaurantName);
            this.priceText.setVisibility(voteRateVisibility);
            FontUtils.setRate(this.priceText, voteRateValue);
            this.actionButton.setVisibility(commentVisibility);

        }
        if ((dirtyFlags & 8) != 0) {

            // Fonts depend on no bound value, so they are applied only on a full refresh, which
            // the constructor triggers. titleText gets the bold font and the other views the icon
            // font.
            FontUtils.setFont(this.dateIcon, this.dateIcon.getResources().getString(R.string.icon_font));
            FontUtils.setFont(this.amountIcon, this.amountIcon.getResources().getString(R.string.icon_font));
            FontUtils.setFont(this.timeIcon, this.timeIcon.getResources().getString(R.string.icon_font));
            FontUtils.setFont(this.restaurantIcon, this.restaurantIcon.getResources().getString(R.string.icon_font));
            FontUtils.setFont(this.titleText, this.titleText.getResources().getString(R.string.bold_font));
            FontUtils.setFont(this.priceText, this.priceText.getResources().getString(R.string.icon_font));
            // Attached once; onItemClick reads the current count and adapter at click time, so
            // later setter calls still take effect.
            this.actionButton.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 8 rather than ORing. Both masks tested in executeBindings (10 and 8) contain
            // bit 8, so every view is refreshed.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observable fields are registered (the super constructor receives 0), so this never
        // marks bindings dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable ids differ from setter names: position feeds setCount and adapter feeds
        // setItemViewModel. Other ids return false, and a wrongly typed value throws
        // ClassCastException.
        boolean variableSet = false;
        if (BR.position == variableId) {
            variableSet = true;
            this.setCount((Integer) variable);
        } else if (BR.userOrder == variableId) {
            variableSet = true;
            this.setOrder((UserOrder) variable);
        } else if (BR.adapter == variableId) {
            variableSet = true;
            this.setItemViewModel((UserOrderAdapter) variable);
        }
        return variableSet;
    }

    private OrderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 13 and 14 are the id-located card and divider. The other views passed up come from
        // tagged slots 2 to 4, with slot 2 cast to FancyButton.
        super(bindingComponent, root, 0
                , (View) bindings[14]
                , (TextView) bindings[4]
                , (CardView) bindings[13]
                , (TextView) bindings[3]
                , (FancyButton) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusLayout = (LinearLayout) bindings[1];
        this.statusLayout.setTag(null);
        this.dateIcon = (IconTextView) bindings[10];
        this.dateIcon.setTag(null);
        this.amountIcon = (IconTextView) bindings[11];
        this.amountIcon.setTag(null);
        this.restaurantImage = (ImageView) bindings[12];
        this.restaurantImage.setTag(null);
        this.totalText = (TextView) bindings[5];
        this.totalText.setTag(null);
        this.timeIcon = (IconTextView) bindings[6];
        this.timeIcon.setTag(null);
        this.dateText = (TextView) bindings[7];
        this.dateText.setTag(null);
        this.restaurantIcon = (IconTextView) bindings[8];
        this.restaurantIcon.setTag(null);
        this.timeText = (TextView) bindings[9];
        this.timeText.setTag(null);
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickListener(this, 1);
        // Must come last: the first pass writes every view field assigned above and attaches
        // clickListener.
        invalidateAll();
    }

    @Override
    public void setOrder(@Nullable UserOrder order) {
        this.order = order;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.userOrder);
        super.requestRebind();
    }

    @Override
    public void setItemViewModel(@Nullable UserOrderAdapter itemViewModel) {
        this.itemViewModel = itemViewModel;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int index, View view) {
        Integer count = this.count;
        UserOrderAdapter itemViewModel = this.itemViewModel;
        boolean hasItemViewModel = (itemViewModel) != null;

        if (hasItemViewModel) {

            // Without an adapter the click does nothing; the count is passed as stored, so it can
            // be null.
            itemViewModel.openOrderComment(count);
        }
    }
}
