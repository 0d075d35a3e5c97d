/*
 * Binds a layout whose only variable is a bindable AddressListAdapter, assigned through the
 * abstract setProfile.
 */
package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.welsario.viewmodel.adapter.AddressListAdapter;

public abstract class ProfileBinding extends ViewDataBinding {

    @Bindable
    protected AddressListAdapter mProfile;

    protected ProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }


    public abstract void setProfile(AddressListAdapter profile);
}
