/*
 * Abstract binding for a restaurant menu entry that exposes its title and subtitle views and takes
 * a RestaurantMenu through setMenu, which a concrete subclass implements to apply it to the views.
 */
package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.welsario.model.view.RestaurantMenu;

public abstract class RestaurantMenuBinding extends ViewDataBinding {
    // views
    public final TextView title;
    public final TextView subtitle;
    // variables
    @Bindable
    protected RestaurantMenu menu;

    protected RestaurantMenuBinding(final Object bindingComponent, final View root, final int localFieldCount
                                        , final TextView title
                                        , final TextView subtitle) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.subtitle = subtitle;
    }

    public abstract void setMenu(final RestaurantMenu menu);
}
