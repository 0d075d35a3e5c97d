/*
 * Binds one address list row: the address's name, full text and neighborhood name fill three text
 * views, a selection flag shows or hides the selection layout, and three click listeners forward
 * card, content and delete clicks to the adapter. Setters record a dirty bit and request a rebind.
 * executeBindings later takes and clears those bits under the instance lock and updates only the
 * views whose bits are set. Bit 0x1 is the address, 0x2 the selection flag and 0x20 a full
 * invalidation, which also attaches the listeners.
 */
package com.welsario.binding;

import com.welsario.BR;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welsario.listener.ClickListener;
import com.welsario.model.view.Address;
import com.welsario.model.view.UserOrganizationAddress;
import com.welsario.viewmodel.adapter.AddressListAdapter;

public class AddressItemBinding extends AddressItemBindingBase implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView deleteText;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AddressItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: index 0 is the root LinearLayout and 1 to 8 are the tagged child views, cast
        // one by one in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AddressItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields are registered, which is why onFieldChange only
        // returns false.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (CardView) bindings[1]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (RadioButton) bindings[6]
            , (RelativeLayout) bindings[7]
                , (LinearLayout) bindings[0]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing each tag removes the marker that mapBindings used to find the view, so the
        // view's tag is free again.
        this.mboundView0.setTag(null);
        this.deleteText = (TextView) bindings[8];
        this.deleteText.setTag(null);
        this.titleText.setTag(null);
        this.cardView.setTag(null);
        this.contentLayout.setTag(null);
        this.addressText.setTag(null);
        this.noteText.setTag(null);
        this.radioButton.setTag(null);
        this.selectionLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        mCallback3 = new ClickListener(this, 3);
        // Runs last so that every view and callback exists before the first full bind is
        // requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the bits rather than ORing them in. 0x20 alone matches all three
                // masks in executeBindings (0x21, 0x22 and 0x20), so one pass rebinds texts,
                // visibility and listeners.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; executeBindings is the only place that clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a generated BR id to its typed setter. A value of the wrong type throws
        // ClassCastException at the cast, and an unknown id returns false so the caller can tell
        // it was not consumed.
        if (BR.address == variableId) {
            setAddress((Address) variable);
        }
        else if (BR.userOrganizationAddress == variableId) {
            setOrganizationAddress((UserOrganizationAddress) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((AddressListAdapter) variable);
        }
        else if (BR.isSelected == variableId) {
            setSelectable((Boolean) variable);
        }
        else if (BR.position == variableId) {
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAddress(@Nullable Address Address) {
        this.address = Address;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear about the change, then a rebind is scheduled so
        // executeBindings picks up bit 0x1.
        notifyPropertyChanged(BR.address);
        super.requestRebind();
    }
    @Override
    public void setOrganizationAddress(@Nullable UserOrganizationAddress OrganizationAddress) {
        // Only stores the value: no dirty bit and no rebind, because no view shows it. The click
        // handlers read it when a click arrives.
        this.organizationAddress = OrganizationAddress;
    }
    @Override
    public void setAdapter(@Nullable AddressListAdapter Adapter) {
        // Stored without a dirty bit; onItemClick reads it at click time.
        this.adapter = Adapter;
    }
    @Override
    public void setSelectable(@Nullable Boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isSelected);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable Integer Position) {
        // Stored without a dirty bit; only the card click (source id 1) reads it.
        this.position = Position;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter running meanwhile sets bits for
            // the next pass instead of having them erased after this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Address address = this.address;
        Boolean selected = this.selected;
        String addressName = null;
        String addressComplete = null;
        String addressNeighborhoodName = null;
        int selectedViewVisibleViewGONE = 0;

        // Example: setAddress alone leaves flags at 0x1. The mask 0x21 matches, while 0x22 and
        // 0x20 do not, so only the texts update. A null address leaves all three strings null,
        // which clears the text views.
        if ((dirtyFlags & 0x21L) != 0) {
                if (address != null) {
                    // read address.name, address.complete, address.neighborhoodName
                    addressName = address.getName();
                    addressComplete = address.getComplete();
                    addressNeighborhoodName = address.getNeighborhoodName();
                }
        }
        // Boolean.TRUE.equals treats a null flag as false, so an unset selection hides the layout
        // with GONE.
        if ((dirtyFlags & 0x22L) != 0) {
                // read selected ? View.VISIBLE : View.GONE
                selectedViewVisibleViewGONE = (Boolean.TRUE.equals(selected)) ? (View.VISIBLE) : (View.GONE);
        }
        // batch finished
        if ((dirtyFlags & 0x21L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.titleText, addressName);
            TextViewBindingAdapter.setText(this.addressText, addressComplete);
            TextViewBindingAdapter.setText(this.noteText, addressNeighborhoodName);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // api target 1

            this.selectionLayout.setVisibility(selectedViewVisibleViewGONE);
        }
        // The callbacks are final and never change, so they are attached only on a full
        // invalidation.
        if ((dirtyFlags & 0x20L) != 0) {
            // api target 1

            this.cardView.setOnClickListener(mCallback1);
            this.contentLayout.setOnClickListener(mCallback2);
            this.deleteText.setOnClickListener(mCallback3);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // The adapter is copied to a local once per click. With no adapter set, every click is
        // ignored.
        AddressListAdapter adapter = this.adapter;
        if (adapter == null) {
            return;
        }
        switch(sourceId) {
            case 1: {
                // Source ids 1 to 3 match the card, content and delete listeners wired in
                // executeBindings. A card click with a null position does nothing.
                Integer position = this.position;
                if (position != null) {
                    adapter.selectItem(position, true);
                }
                break;
            }
            case 2: {
                adapter.openAddressEditor(this.address, this.organizationAddress);
                break;
            }
            case 3: {
                adapter.postSelection(this.address, this.organizationAddress);
                break;
            }
        }
    }
}
