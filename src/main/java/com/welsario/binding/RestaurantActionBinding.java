/*
 * Binds a relative layout holding a text view and a button; a click on the button calls
 * configureActivity on the RestaurantBasketFragment given through setFragment. The fragment is a
 * plain reference, not an observable, and is read only at click time. Bit 0x1 records a new
 * fragment, and bit 0x2 is the full invalidate that applies bold fonts and attaches the click
 * listener.
 */
package com.welsario.binding;

import com.welsario.BR;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welsario.listener.ClickListener;
import com.welsario.view.controller.fragment.restaurant.RestaurantBasketFragment;

import ir.ma7.peach2.R;

public class RestaurantActionBinding extends ActionBaseBinding implements ClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No untagged views, so mapBindings resolves all 3 slots from tags.
     */
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final Button button;
    private final TextView textView;
    /**
     * Callback id 1 routes button clicks to onItemClick.
     */
    private final View.OnClickListener mCallback;
    private long mDirtyFlags = -1;

    public RestaurantActionBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RestaurantActionBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Only slot 0, the empty layout, goes to the base class; slots 1 and 2 stay private here.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0]);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        this.button = (Button) bindings[2];
        this.button.setTag(null);
        this.emptyLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickListener(this, 1);
        // Sets 0x2 so the first pass runs the setup block.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // A new fragment (0x1) changes no view, so only a full invalidate reaches this block.
        if ((dirtyFlags & 0x2L) != 0) {

            com.welsario.view.util.FontUtils.applyFont(this.textView, this.textView.getResources().getString(R.string.bold_font));
            this.button.setOnClickListener(mCallback);
            com.welsario.view.util.FontUtils.applyFont(this.button, this.button.getResources().getString(R.string.bold_font));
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Only BR.fragment is recognised; a value that is not a RestaurantBasketFragment throws
        // ClassCastException.
        if (BR.fragment == variableId) {
            setFragment((RestaurantBasketFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(final RestaurantBasketFragment viewModel) {
        // Not registered for changes, because the binding declares zero observable slots.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    // Listener Stub Implementations

    @Override
    public final void onItemClick(final int index, final View view) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.welsario.view.controller.fragment.restaurant.RestaurantBasketFragment viewModel = this.viewModel;

        // Clicks before setFragment, or after setting null, are ignored; index and view are
        // unused.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.configureActivity();
        }
    }
}
