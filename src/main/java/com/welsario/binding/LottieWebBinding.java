/*
 * Binds a layout holding a web view and a Lottie loading animation for WebPageBinding, with no
 * bound variables. The only state is mDirtyFlags. invalidateAll sets bit 0x1 and requests a
 * rebind, hasPendingBindings reports true until the bit is cleared, and executeBindings clears it
 * without touching any view.
 */
package com.welsario.binding;

import com.welsario.R;

import android.view.View;

public class LottieWebBinding extends com.welsario.binding.WebPageBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes  = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.yahoo_sign_in_web_view, 1);
        // The root occupies slot 0 and the two views are found by id in slots 1 and 2, giving an
        // array size of 3.
        sViewsWithIds.put(R.id.yahoo_sign_in_loading_animation, 2);
    }

    private final android.support.constraint.ConstraintLayout mRootLayout;

    public LottieWebBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LottieWebBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.airbnb.lottie.LottieAnimationView) bindings[2]
                , (android.webkit.WebView) bindings[1]
        );
        this.mRootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clearing the root's binding tag leaves it free once mapping is done.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        // No variable is stored here, and true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view depends on the flags, so a rebind only resets them to zero.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
