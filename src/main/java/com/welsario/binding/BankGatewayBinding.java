/*
 * Abstract binding for a bank gateway row that exposes its logo and two text views and holds three
 * bindable inputs: the gateway, its adapter and a selected flag. A concrete subclass applies these
 * inputs to the views through the abstract setters.
 */
package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welsario.model.view.BankGateway;
import com.welsario.viewmodel.adapter.BankGatewayAdapter;

public abstract class BankGatewayBinding extends ViewDataBinding {
    // views
    public final ImageView bankImage;
    public final TextView title;
    public final TextView subtitle;
    // variables
    @Bindable
    protected BankGateway mGateway;
    @Bindable
    protected BankGatewayAdapter mViewModel;
    // values
    @Bindable
    protected Boolean mSelected;

    /**
     * The logo parameter is stored in the field bankImage.
     */
    protected BankGatewayBinding(final Object bindingComponent, final View root, final int localFieldCount
                                 , final ImageView logo
                                 , final TextView title
                                 , final TextView subtitle) {
        super(bindingComponent, root, localFieldCount);
        this.bankImage = logo;
        this.title = title;
        this.subtitle = subtitle;
    }

    public abstract void setGateway(final BankGateway gateway);

    public abstract void setSelected(final Boolean selected);

    public abstract void setViewModel(final BankGatewayAdapter viewModel);
}
