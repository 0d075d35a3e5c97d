/*
 * Binds a layout whose root view is a FrameLayout and which has no variables and no expressions.
 * The public constructor maps the root view and passes the result to the private constructor. The
 * private constructor keeps the FrameLayout, tags the root and calls invalidateAll to request a
 * rebind. executeBindings has nothing to apply, so it only clears the dirty flags, which is what
 * makes hasPendingBindings turn false.
 */
package com.welsario.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

public class FrameContainerBinding extends PlainLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final FrameLayout container;
    /**
     * Starting at -1 sets every bit, so hasPendingBindings reports true even before the
     * constructor's invalidateAll narrows the value to 1.
     */
    private long mDirtyFlags = -1L;

    public FrameContainerBinding(DataBindingComponent bindingComponent, View root) {
        // With a count of 1 and no include or id tables, mapBindings yields a one-element array
        // whose element 0 is the root view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {

            if (this.mDirtyFlags != 0) {
                return true;
            }

        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag this binding uses; requestRebind then schedules
            // executeBindings, which clears it again.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is reported as accepted, yet nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    private FrameContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        // The cast requires the layout's root to be a FrameLayout.
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
