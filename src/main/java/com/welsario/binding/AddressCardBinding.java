/*
 * Binds an address and an AddressSummaryAdapter to a card that holds an image, a title text and an
 * icon text. Each setter stores its variable, ORs its bit into mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the object's lock and pushes computed
 * values into the views. Bit 0x1 marks the adapter and 0x2 the address. Bit 0x4 marks the first
 * bind and is set by invalidateAll, which the constructor calls. The title and the map image both
 * come from the adapter, through buildTitle and buildMapUrl called with the current address.
 */
package com.welsario.binding;

import com.welsario.BR;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welsario.model.view.Address;
import com.welsario.view.util.FontUtils;
import com.welsario.viewmodel.adapter.AddressSummaryAdapter;

import ir.ma7.peach2.R;
import ir.ma7.peach2.view.widget.IconTextView;

public class AddressCardBinding extends AddressBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final CardView cardView;
    private final TextView titleView;

    public AddressCardBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers the 4 views into the array the private constructor casts by index: 0
        // is the card, 1 the image, 2 the title and 3 the icon.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AddressCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (IconTextView) bindings[3]
            , (ImageView) bindings[1]
            );
        this.icon.setTag(null);
        this.image.setTag(null);
        this.cardView = (android.support.v7.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        // The root tag ties this binding to its view, and invalidateAll then schedules the first
        // full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 drops any pending variable bits. executeBindings still refreshes
                // the title and image, because its 0x7 mask includes 0x4.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unknown ids leave every field untouched and return false, so a caller can tell the
        // variable was not used by this layout.
        if (BR.handler == variableId) {
            setViewModel((AddressSummaryAdapter) variable);
        }
        else if (BR.address == variableId) {
            setAddress((Address) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(AddressSummaryAdapter ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The OR keeps bits already pending from the other setter, so one executeBindings pass
            // handles both changes.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Override
    public void setAddress(Address Address) {
        this.mAddress = Address;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.address);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No bound variable is observed, so field changes never trigger a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter call during the bind
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Address address = mAddress;
        AddressSummaryAdapter viewModel = mViewModel;
        java.lang.CharSequence viewModelBuildTitleViewModelAddress = null;
        java.lang.String viewModelBuildMapUrlViewModelAddress = null;

        // Mask 0x7 covers the adapter, the address and the first bind, so a change to either
        // variable recomputes both strings. With a null adapter both stay null and the views are
        // bound with null.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.buildTitle(address)
                    viewModelBuildTitleViewModelAddress = viewModel.buildTitle(address);
                    // read viewModel.buildMapUrl(address)
                    viewModelBuildMapUrlViewModelAddress = viewModel.buildMapUrl(address);
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            FontUtils.loadImage(this.image, viewModelBuildMapUrlViewModelAddress);
            TextViewBindingAdapter.setText(this.titleView, viewModelBuildTitleViewModelAddress);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The icon font runs only on the first bind or after invalidateAll, since its name
            // comes from a string resource and depends on neither variable.
            FontUtils.setFont(this.icon, this.icon.getResources().getString(R.string.icon_font));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): address
        flag 2 (0x4L): null
    flag mapping end*/
}
