/*
 * Binds one neighborhood row: the neighborhood's name, an address's full text, the checked state
 * and visibility of a radio button, and a click handler on the list layout. Each of the seven
 * setters stores its value, sets its own bit in mDirtyFlags and requests a rebind, and four of
 * them can also be reached through setVariable. executeBindings clears the bits and updates only
 * the views whose own bit, or the full-rebind bit 0x80, is set. A tap on the list layout forwards
 * the view and the current neighborhood to the NeighborhoodListViewModel.
 */
package com.welsario.binding;

import com.welsario.BR;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import com.welsario.data.local.db.to.Neighborhood;
import com.welsario.model.view.Address;
import com.welsario.viewmodel.adapter.NeighborhoodAdapter;
import com.welsario.viewmodel.location.NeighborhoodListViewModel;
import mehdi.sakout.fancybuttons.FancyButton;

public class NeighborhoodItemBinding extends NeighborhoodSelectBinding implements com.welsario.listener.ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public NeighborhoodItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private NeighborhoodItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (LinearLayout) bindings[0]
            , (FancyButton) bindings[2]
            , (FrameLayout) bindings[3]
            , (RadioButton) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[7]
            );
        // Eight views are mapped. Indexes 3 and 7 have no named field in the parent, so their tags
        // are cleared through casts.
        this.titleText.setTag(null);
        this.listLayout.setTag(null);
        this.confirmButton.setTag(null);
        ((FrameLayout) bindings[3]).setTag(null);
        this.defaultRadio.setTag(null);
        this.nameText.setTag(null);
        this.addressText.setTag(null);
        ((LinearLayout) bindings[7]).setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.welsario.listener.ClickListener(this, 1);
        // mCallback1 is assigned before this call, so the first rebind, which carries bit 0x80,
        // has a listener to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x80 remains, and every mask in executeBindings includes it, so all five
                // view updates run.
                mDirtyFlags = 0x80L;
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
        // selectable, editable and filterText have no branch here and are set only through their
        // own setters. Unknown ids return false.
        if (BR.neighborhood == variableId) {
            setNeighborhood((Neighborhood) variable);
        }
        else if (BR.address == variableId) {
            setAddress((Address) variable);
        }
        else if (BR.isChecked == variableId) {
            setChecked((Boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((NeighborhoodListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNeighborhood(@Nullable Neighborhood Neighborhood) {
        this.mNeighborhood = Neighborhood;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.neighborhood);
        super.requestRebind();
    }
    @Override
    public void setAddress(@Nullable Address Address) {
        this.mAddress = Address;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.address);
        super.requestRebind();
    }
    @Override
    public void setChecked(@Nullable Boolean Checked) {
        this.mIsChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isChecked);
        super.requestRebind();
    }
    @Override
    public void setSelectable(@Nullable Boolean Selectable) {
        // Bit 0x8 drives only the radio button's visibility.
        this.mIsSelectable = Selectable;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable NeighborhoodListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setEditable(@Nullable Boolean Editable) {
        this.mIsEditable = Editable;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        super.requestRebind();
    }
    @Override
    public void setFilterText(@Nullable String FilterText) {
        this.mFilterText = FilterText;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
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
        Neighborhood neighborhood = mNeighborhood;
        Address address = mAddress;
        Boolean isChecked = mIsChecked;
        Boolean isSelectable = mIsSelectable;
        String neighborhoodName = null;
        String addressComplete = null;
        boolean isCheckedValue = false;
        int isSelectableViewVISIBLEViewGONE = 0;

        // Each input has its own mask joined with 0x80. For example, setting only the address
        // (0x2) recomputes the address text and leaves the name, the radio state and its
        // visibility untouched.
        if ((dirtyFlags & 0x81L) != 0) {
                if (neighborhood != null) {
                    // read neighborhood.name
                    neighborhoodName = neighborhood.getName();
                }
        }
        if ((dirtyFlags & 0x82L) != 0) {
                if (address != null) {
                    // read address.complete
                    addressComplete = address.getComplete();
                }
        }
        if ((dirtyFlags & 0x84L) != 0) {
                // Boolean.TRUE.equals turns a null isChecked into false instead of failing on
                // unboxing.
                isCheckedValue = Boolean.TRUE.equals(isChecked);
        }
        if ((dirtyFlags & 0x88L) != 0) {
                // Null is handled the same way here: a null or false isSelectable hides the radio
                // button with GONE, which also takes away its space in the layout.
                isSelectableViewVISIBLEViewGONE = (Boolean.TRUE.equals(isSelectable)) ? (View.VISIBLE) : (View.GONE);
        }
        // batch finished
        if ((dirtyFlags & 0x81L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.nameText, neighborhoodName);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.addressText, addressComplete);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            // api target 1

            CompoundButtonBindingAdapter.setChecked(this.defaultRadio, isCheckedValue);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            // api target 1

            this.defaultRadio.setVisibility(isSelectableViewVISIBLEViewGONE);
        }
        // The listener is attached once, on the full rebind. Later changes to the view model are
        // seen at tap time through mViewModel.
        if ((dirtyFlags & 0x80L) != 0) {
            // api target 1

            this.listLayout.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // Only id 1, the id given to mCallback1, is handled, and any other id does nothing.
        switch(sourceId) {
            case 1: {
                NeighborhoodListViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // This passes the tapped view, the neighborhood current at tap time (possibly
                    // null), and a fixed -1 as the last argument.
                    viewModel.onItemClick(callbackArg_0, mNeighborhood, -1);
                }
                break;
            }
        }
    }

    @Override
    public void setListState(@Nullable NeighborhoodAdapter ListState) {
    }
    @Override
    public void setHasMore(boolean HasMore) {
    }
}
