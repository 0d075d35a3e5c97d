/*
 * Abstract data-binding base for one address row. It exposes eight of the row's views as final
 * fields and declares five bindable variables: address, position, organization address, selection
 * flag and adapter. A concrete subclass implements their setters; the constructor only stores the
 * views it is handed and reads none of the variables.
 */
package com.welsario.binding;

import android.databinding.Bindable;
import android.widget.LinearLayout;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welsario.model.view.Address;
import com.welsario.model.view.UserOrganizationAddress;
import com.welsario.viewmodel.adapter.AddressListAdapter;

public abstract class AddressItemBindingBase extends ViewDataBinding {

    @Bindable
    protected Address address;
    @Bindable
    protected Integer position;
    @Bindable
    protected UserOrganizationAddress organizationAddress;
    @Bindable
    protected Boolean selected;
    @Bindable
    protected AddressListAdapter adapter;

    public final TextView titleText;
    public final CardView cardView;
    public final RelativeLayout contentLayout;
    public final TextView addressText;
    public final TextView noteText;
    public final RadioButton radioButton;
    public final RelativeLayout selectionLayout;
    public final LinearLayout rootLayout;

    /**
     * Passes the binding component, root view and observable-field count to ViewDataBinding, which
     * sizes its field-listener slots from that count; the remaining arguments are assigned to
     * fields one to one.
     */
    protected AddressItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleText, CardView cardView, RelativeLayout contentLayout, TextView addressText, TextView noteText, RadioButton radioButton, RelativeLayout selectionLayout, LinearLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.addressText = addressText;
        this.noteText = noteText;
        this.radioButton = radioButton;
        this.selectionLayout = selectionLayout;
    }

    public abstract void setAddress(Address address);

    public abstract void setOrganizationAddress(UserOrganizationAddress organizationAddress);

    public abstract void setAdapter(AddressListAdapter adapter);

    public abstract void setSelectable(Boolean selected);

    public abstract void setPosition(Integer position);

}
