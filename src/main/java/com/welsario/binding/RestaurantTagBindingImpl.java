/*
 * Binds one removable tag item: the tag's name goes into titleText, and subtitleText gets an icon
 * font and a click listener on a full invalidation. Setters for position, adapter and tag each
 * store the value, mark a dirty bit and request a rebind, but only the tag's bit changes a view.
 * On click, onItemClick reads the current position and adapter fields and asks the adapter to
 * remove the item at that position, doing nothing when no adapter is set.
 */
package com.welsario.binding;

import com.welsario.BR;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.welsario.listener.ClickListener;
import com.welsario.model.view.RestaurantTag;
import com.welsario.view.util.FontUtils;
import com.welsario.viewmodel.adapter.RestaurantTagAdapter;

import ir.ma7.peach2.R;

public class RestaurantTagBindingImpl extends RestaurantTagBinding implements ClickListener.ClickCallback {

    /**
     * No included layouts and no id map; the 3 view slots are filled without one.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    private final ConstraintLayout rootLayout;
    // listeners
    private final View.OnClickListener clickListener;
    // state
    private long mDirtyFlags = -1L;

    public RestaurantTagBindingImpl(DataBindingComponent bindingComponent,
                                    View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void setPosition(int position) {
        // Bit 0x1 is not tested by executeBindings; the position is read at click time instead.
        this.position = position;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RestaurantTag value;
        String valueName = null;

        value = this.restaurantTag;
        {
            // 0xc means the tag changed (0x4) or a full rebind (0x8); a null tag sets the title
            // text to null.
            if ((dirtyFlags & 0xcL) != 0) {
                valueName = (value != null ? value.getName() : null);
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, valueName);
        }
        // The listener is attached only on full invalidation; it is a final field created in the
        // constructor, so the same instance is reused.
        if ((dirtyFlags & 0x8L) != 0) {
            FontUtils.setFont(this.subtitleText, this.subtitleText.getResources().getString(R.string.icon_font));
            this.subtitleText.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x8 keeps pending changes, since 0x8 is part of both masks executeBindings
            // tests.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The value for BR.position must be a non-null Integer, because it is unboxed into
        // setPosition's int parameter; unknown ids return false.
        boolean variableSet = true;
        if (BR.position == variableId) {
            setPosition((Integer) variable);
        } else if (BR.adapter == variableId) {
            setAdapter((RestaurantTagAdapter) variable);
        } else if (BR.restaurantTag == variableId) {
            setRestaurantTag((RestaurantTag) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private RestaurantTagBindingImpl(DataBindingComponent bindingComponent,
                                     View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickListener(this, 1);
        // Runs after the listener is created, because the first binding attaches it to
        // subtitleText.
        invalidateAll();
    }

    @Override
    public void setAdapter(RestaurantTagAdapter viewModel) {
        // Stored in the viewModel field, which onItemClick uses; bit 0x2 is not tested by
        // executeBindings.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    public void setRestaurantTag(RestaurantTag restaurantTag) {
        this.restaurantTag = restaurantTag;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.restaurantTag);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int flag, View v) {
        // Both fields are read at click time, so a position or adapter set after the last rebind
        // is still used; e.g. after setPosition(3) a click calls removeAt(3).
        int viewModelPosition = position;
        RestaurantTagAdapter viewModelVal = viewModel;
        boolean viewModelNotNull = (viewModelVal != null);
        if (viewModelNotNull) {
            viewModelVal.removeAt(viewModelPosition);
        }
    }
}
