/*
 * Binds a restaurant info screen to a RestaurantMenu and a RestaurantInfoFragment: the menu's
 * address goes into the text view held as nameText, and a tap on one view calls the fragment. It
 * also owns an included binding, gives it a fixed value and runs its bindings in the same pass.
 * Because the menu is observed, both setMenu and later change notifications set a dirty bit and
 * request a rebind. executeBindings then clears the bits and applies only the affected views.
 */
package com.welsario.binding;

import com.welsario.BR;

import com.welsario.R;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welsario.listener.ClickListener;
import com.welsario.model.view.RestaurantMenu;
import com.welsario.view.controller.fragment.restaurant.RestaurantInfoFragment;
import com.welsario.view.util.components.ChiliTimeInfoView;
import com.welsario.viewmodel.restaurant.RestaurantInfoViewModel;
import com.mapbox.mapboxsdk.maps.MapView;

public class RestaurantInfoBindingImpl extends RestaurantInfoBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray SPARSE_VIEW_IDS;

    static {
        // The view at slot 1 hosts one included layout, whose binding is stored at slot 4.
        INCLUDES = new ViewDataBinding.IncludedLayouts(12);
        INCLUDES.setIncludes(1, new String[]{"include_magnifier_icon"}, new int[]{4}, new int[]{R.layout.include_magnifier_icon});
        // Views without binding expressions go to slots 5 to 11.
        SPARSE_VIEW_IDS = new SparseIntArray();
        SPARSE_VIEW_IDS.put(R.id.description_title, 5);
        SPARSE_VIEW_IDS.put(R.id.restaurant_info_info_layout, 6);
        SPARSE_VIEW_IDS.put(R.id.restaurant_info_description_text, 7);
        SPARSE_VIEW_IDS.put(R.id.map_view, 8);
        SPARSE_VIEW_IDS.put(R.id.address_text, 9);
        SPARSE_VIEW_IDS.put(R.id.time_info_view, 10);
        SPARSE_VIEW_IDS.put(R.id.restaurant_info_divider, 11);
    }

    private final FrameValueBinding includedMagnifier;
    private final View clickableView;
    private final View.OnClickListener mCallback1;
    /**
     * Bits are 0x1 for the menu, 0x4 for the fragment and 0x8 for a full rebind. The value starts
     * with every bit set until the constructor's invalidateAll replaces it with 0x8.
     */
    private long mDirtyFlags = -1;

    public RestaurantInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,
                root, 12, INCLUDES, SPARSE_VIEW_IDS));
    }

    private RestaurantInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable local field, id 0, which is the menu.
        super(bindingComponent, root, 1,
                (TextView) bindings[3],
                (TextView) bindings[7],
                (View) bindings[11],
                (LinearLayout) bindings[6],
                (TextView) bindings[5],
                (RelativeLayout) bindings[1],
                (MapView) bindings[8],
                (NestedScrollView) bindings[0],
                (ChiliTimeInfoView) bindings[10],
                (TextView) bindings[9]);
        this.nameText.setTag(null);
        this.mapContainer.setTag(null);
        this.includedMagnifier = (FrameValueBinding) bindings[4];
        // Makes this binding the include's parent.
        setContainedBinding(this.includedMagnifier);
        this.clickableView = (View) bindings[2];
        this.clickableView.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 passes both masks 0x9 and 0x8 in executeBindings, and the include is invalidated
            // too, so the next pass rewrites everything.
            mDirtyFlags = 8;
        }
        includedMagnifier.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedMagnifier.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for ids this layout does not declare.
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setViewModel((RestaurantInfoViewModel) variable);
        } else if (BR.fragment == variableId) {
            setFragment((RestaurantInfoFragment) variable);
        } else if (BR.restaurantMenu == variableId) {
            setMenu((RestaurantMenu) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedMagnifier.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setFragment(RestaurantInfoFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            // No block in executeBindings tests 0x4; the fragment is only read when a click
            // arrives.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setMenu(RestaurantMenu menu) {
        // Observes the menu as local field 0, so its later notifications reach onMenuChanged and
        // set 0x1.
        updateRegistration(0, menu);
        this.menu = menu;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.restaurantMenu);
        super.requestRebind();
    }

    @Override
    public void setViewModel(RestaurantInfoViewModel viewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onMenuChanged((RestaurantMenu) object, fieldId);
        }
        return false;
    }

    private boolean onMenuChanged(RestaurantMenu Menu, int fieldId) {
        // Only whole-object notifications mark the menu dirty; other property ids return false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags under the lock keeps bits that a setter sets during this pass for the
        // next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String menuAddress = null;
        RestaurantMenu menu = this.menu;

        // Runs when the menu changed or on a full rebind; with a null menu the address stays null
        // and the text view is set to null.
        if ((dirtyFlags & 0x9L) != 0) {
            if (menu != null) {
                // read Menu.address
                menuAddress = menu.getAddress();
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, menuAddress);
        }
        // The include's fixed value and the click listener are applied only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            this.includedMagnifier.setValue(17);
            this.clickableView.setOnClickListener(mCallback1);
        }
        // Runs the include's pending bindings, including the value just set, within the same pass.
        executeBindingsOn(includedMagnifier);
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        RestaurantInfoFragment restaurantInfoFragment = fragment;

        // A click does nothing until a fragment is set, and sourceId is not checked because there
        // is one listener.
        if (restaurantInfoFragment != null) {
            restaurantInfoFragment.setupBackKeyListener();
        }
    }
}
