/*
 * Binds a bank gateway row: the gateway's logo and name, a radio-style subtitle glyph whose text
 * and colour follow a selected flag, and a click handler on the whole row. Each setter ORs its bit
 * into mDirtyFlags and requests a rebind. executeBindings takes and clears the bits and updates
 * only the views whose inputs changed. A click goes through the ClickListener made in the
 * constructor to onItemClick, which hands the current gateway to the adapter's select. The
 * adapter's bit 0x4 drives no view update, because the adapter is read only when a click arrives.
 */
package com.welsario.binding;

import com.welsario.BR;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welsario.listener.ClickListener;
import com.welsario.model.view.BankGateway;
import com.welsario.view.util.FontUtils;
import com.welsario.viewmodel.adapter.BankGatewayAdapter;

import ir.ma7.peach2.R;

public class BankGatewayItemBinding extends BankGatewayBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final RelativeLayout rootLayout;
    // listeners
    private final View.OnClickListener mCallback1;

    public BankGatewayItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the 4 views that the private constructor casts by index: 0 is the
        // root RelativeLayout, 1 and 2 are text views, and 3 is the logo image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BankGatewayItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.bankImage.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Pending bits are replaced by 0x8 alone. Both the 0x9 and 0xa masks include it,
                // so the first bind still fills every view.
                mDirtyFlags = 0x8L;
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
        // Unknown ids return false. The isSelected value is cast to a Boolean and may be null,
        // which executeBindings treats as false.
        if (BR.isSelected == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (BR.gateway == variableId) {
            setGateway((BankGateway) variable);
        }
        else if (BR.adapter == variableId) {
            setViewModel((BankGatewayAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelected(Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            // Each setter ORs in its own bit (selected 0x1, gateway 0x2, adapter 0x4), so changes
            // made before the next pass accumulate.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isSelected);
        super.requestRebind();
    }
    @Override
    public void setGateway(BankGateway Gateway) {
        this.mGateway = Gateway;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.gateway);
        super.requestRebind();
    }
    @Override
    public void setViewModel(BankGatewayAdapter ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed field by field, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean selected = mSelected;
        java.lang.String subtitleText = null;
        int subtitleTextColor = 0;
        BankGateway Gateway = mGateway;
        java.lang.String LogoGatewayLogogateway = null;
        java.lang.String NameGatewayNamegateway = null;
        boolean selected1 = false;

        // Mask 0x9 means the selected flag changed or this is the first bind. A null Boolean
        // counts as false and gives the unchecked glyph in the divider_normal colour, while
        // setSelected(true) gives the checked glyph in gateway_selected.
        if ((dirtyFlags & 0x9L) != 0) {

                    if(selected != null) {
                        // read selected
                        selected1 = selected;
                    }
                if((dirtyFlags & 0x9L) != 0) {
                    if(selected1) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }
                        subtitleText = subtitle.getResources().getString(selected1 ? R.string.icon_radio_checked : R.string.icon_radio_unchecked);
                        subtitleTextColor = getColorFromResource(subtitle, selected1 ? R.color.gateway_selected : R.color.divider_normal);
        }
        // Mask 0xa means the gateway changed or this is the first bind. With a null gateway the
        // logo and the name are both bound as null.
        if ((dirtyFlags & 0xaL) != 0) {


                if (Gateway != null) {
                    // read gateway.Logo
                    LogoGatewayLogogateway = Gateway.getLogo();
                    // read gateway.Name
                    NameGatewayNamegateway = Gateway.getName();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            FontUtils.loadImage(this.bankImage, LogoGatewayLogogateway);
            TextViewBindingAdapter.setText(this.title, NameGatewayNamegateway);
        }
        // On the first bind only, the row gets its click listener and the subtitle gets the icon
        // font named by a string resource.
        if ((dirtyFlags & 0x8L) != 0) {

            this.rootLayout.setOnClickListener(mCallback1);
            FontUtils.setFont(this.subtitle, this.subtitle.getResources().getString(R.string.icon_font));
        }
        // Text and colour are applied in the same pass, so the glyph and its colour always come
        // from the same selected value.
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.subtitle, subtitleText);
            this.subtitle.setTextColor(subtitleTextColor);
        }
    }
    /**
     * The fields are read at click time, so the latest gateway and adapter are used even if no
     * rebind has run yet. Nothing happens without an adapter, but a null gateway is still passed
     * on to select.
     */
    @Override
    public final void onItemClick(int position, View view) {
        BankGateway Gateway = mGateway;
        BankGatewayAdapter viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.select(Gateway);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selected
        flag 1 (0x2L): gateway
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
