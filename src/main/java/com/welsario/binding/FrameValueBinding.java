/*
 * Binds a single Integer value to a layout whose FrameLayout container is exposed as openButton;
 * callers set the number through setValue, which a concrete subclass implements.
 */
package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;

public abstract class FrameValueBinding extends ViewDataBinding {
    // views
    public final FrameLayout openButton;
    // values
    @Bindable
    protected Integer value;

    protected FrameValueBinding(final Object bindingComponent, final View root, final int localFieldCount
                                , final FrameLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.openButton = container;
    }

    public abstract void setValue(final Integer value);
}
