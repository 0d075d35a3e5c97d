/*
 * Binds a layout that has no variables. The root and three views located by id are mapped once in
 * the constructor. invalidateAll sets a single bit and requests a rebind, and executeBindings
 * clears that bit without touching any view.
 */
package com.welsario.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.welsario.R;

public class RainbowBackgroundBinding extends RainbowLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background_image_view, 1);
        sViewsWithIds.put(R.id.rainbow_background_rainbow_layout, 2);
        sViewsWithIds.put(R.id.frame, 3);
    }

    private final android.support.constraint.ConstraintLayout mboundView0;

    /**
     * Starting at all ones keeps a pass pending until invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public RainbowBackgroundBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RainbowBackgroundBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, consistent with onFieldChange never reporting a change.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (com.welsario.view.util.components.ChiliRainbowLinearLayout) bindings[2]
                , (android.widget.FrameLayout) bindings[3]
        );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // No bound expressions exist, so the pass only clears the flag.
        synchronized (this) {
            mDirtyFlags = 0;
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as handled, without storing the value.
        return true;
    }
}
