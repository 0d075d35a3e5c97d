/*
 * Binds an order card: it loads the restaurant logo, sets the title text and wires three click
 * targets to a fragment. Two variables, the fragment and the order detail, are stored by setters
 * that set dirty bits and request a rebind, and executeBindings recomputes only what those bits
 * touch. The three clicks share one callback, onItemClick, through ClickListener instances tagged
 * 1, 2 and 3, and it calls the fragment held at click time. Nothing is observed, so values change
 * only through the setters or invalidateAll.
 */
package com.welsario.binding;

import com.welsario.BR;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.welsario.listener.ClickListener;
import com.welsario.model.view.UserOrderBase;
import com.welsario.model.view.UserOrderDetail;
import com.welsario.ui.base.HomeFragment;
import com.welsario.view.util.FontUtils;
import com.github.florent37.shapeofview.shapes.RoundRectView;

import ir.ma7.peach2.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class UserOrderDetailBinding2 extends UserOrderDetailBindingBase implements ClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by id go to slots 7, 8 and 9 of the ten-slot array; slots 0 to 6 are tagged
        // views.
        sViewsWithIds.put(R.id.state_layout, 7);
        sViewsWithIds.put(R.id.home_sticky_header_layout, 8);
        sViewsWithIds.put(R.id.live_map_container, 9);
    }

    private final View.OnClickListener thirdClickListener;
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener secondClickListener;
    private long mDirtyFlags = -1L;

    public UserOrderDetailBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private UserOrderDetailBinding2(DataBindingComponent bindingComponent,
                                    View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[6]
                , (ConstraintLayout) bindings[8]
                , (ConstraintLayout) bindings[7]
                , (RoundRectView) bindings[1]
                , (FrameLayout) bindings[0]
                , (TextView) bindings[5]
                , (RoundRectView) bindings[9]
                , (ImageView) bindings[2]
                , (FancyButton) bindings[4]
                , (TextView) bindings[3]
        );
        this.iconView.setTag(null);
        this.logoContainer.setTag(null);
        this.orderCard.setTag(null);
        this.infoText.setTag(null);
        this.logoImage.setTag(null);
        this.actionButton.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // The listeners must exist before the first executeBindings attaches them on the full
        // rebind; each carries the source id that onItemClick switches on.
        thirdClickListener = new ClickListener(this, 3);
        firstClickListener = new ClickListener(this, 1);
        secondClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit, 0x1 marks the fragment and 0x2 the order detail. Every
            // mask in executeBindings includes 0x4.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any other BR id, so the caller knows the variable was not taken.
        if (BR.fragment == variableId) {
            setFragment((HomeFragment) variable);
        } else if (BR.orderDetail == variableId) {
            setOrderDetail((UserOrderDetail) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(HomeFragment ViewModel) {
        // Stored as mViewModel; onItemClick and the title both read it from there.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setOrderDetail(UserOrderDetail OrderDetail) {
        this.mOrderDetail = OrderDetail;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.orderDetail);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldyId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CharSequence datetimeOrderDateTimeHour = null;
        CharSequence viewModelTrackScreen = null;
        UserOrderBase orderDetail = mOrderDetail;
        UserOrderBase.Restaurant orderDetailRestaurant = null;
        HomeFragment viewModel = mViewModel;
        String orderDetailRestaurantProfile = null;
        boolean orderDetailNotNull = false;

        // 0x7 means any of the three bits. The restaurant profile is read only under 0x6, so a
        // fragment change alone does not reload the logo.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {

                if (orderDetail != null) {
                    orderDetailRestaurant = orderDetail.getRestaurant();
                }

                // A null order or restaurant leaves the profile null, which is still passed to
                // loadImage together with the placeholder and error drawables.
                if (orderDetailRestaurant != null) {
                    orderDetailRestaurantProfile = orderDetailRestaurant.getProfile();
                }
            }
            orderDetailNotNull = orderDetail != null;
            if ((dirtyFlags & 0x7L) != 0) {
                // 0x10 is set only for a non-null order, so the title is fetched from the fragment
                // only in that case.
                if (orderDetailNotNull) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            if (viewModel != null) {
                viewModelTrackScreen = viewModel.getCurrentOrderTitle();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: setOrderDetail(null) sets 0x2, orderDetailNotNull is false and the title
            // becomes the empty string. With an order and a fragment it becomes
            // getCurrentOrderTitle(); with an order but no fragment it is null.
            datetimeOrderDateTimeHour = orderDetailNotNull ? viewModelTrackScreen : "";
        }
        // The listeners, the icon font and the corner radius of 20.0 are set only on a full
        // rebind, since none of them depends on a variable.
        if ((dirtyFlags & 0x4L) != 0) {
            this.iconView.setOnClickListener(thirdClickListener);
            FontUtils.setFont(iconView, iconView.getResources().getString(R.string.icon_font));
            FontUtils.setCornerRadius(logoContainer, 20.0F);
            infoText.setOnClickListener(secondClickListener);
            actionButton.setOnClickListener(firstClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            FontUtils.loadImage(logoImage, orderDetailRestaurantProfile, Integer.valueOf(R.drawable.placeholder_restaurant), Integer.valueOf(R.drawable.error_restaurant));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(titleText, datetimeOrderDateTimeHour);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Read at click time, so a fragment set after binding is used. With no fragment, or for
        // any other source id, the click does nothing.
        HomeFragment viewModel = mViewModel;
        switch (sourceId) {
            // Source 1 is the action button, 2 the info text and 3 the icon view, matching the
            // listeners attached in executeBindings.
            case 1:
                if (viewModel != null) {
                    viewModel.openOrderDetail();
                }
                break;
            case 2:
                if (viewModel != null) {
                    viewModel.openReview();
                }
                break;
            case 3:
                if (viewModel != null) {
                    viewModel.hideCurrentOrder();
                }
                break;
        }
    }
}
