/*
 * Abstract data-binding holder for an address row with an icon and an image; it keeps both views
 * and the bindable Address and AddressSummaryAdapter, whose setters a concrete subclass implements
 * to push those values into the views.
 */
package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import com.welsario.model.view.Address;
import com.welsario.viewmodel.adapter.AddressSummaryAdapter;

import ir.ma7.peach2.view.widget.IconTextView;

public abstract class AddressBinding extends ViewDataBinding {
    // views
    public final IconTextView icon;
    public final ImageView image;
    // variables
    @Bindable
    protected Address mAddress;
    @Bindable
    protected AddressSummaryAdapter mViewModel;

    /**
     * The views arrive already found in the inflated root, and the base class receives only the
     * component, root and field count, unchanged.
     */
    protected AddressBinding(final Object bindingComponent, final View root, final int localFieldCount
                             , final IconTextView icon
                             , final ImageView image) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.image = image;
    }

    public abstract void setAddress(final Address address);

    public abstract void setViewModel(final AddressSummaryAdapter viewModel);
}
