/*
 * Concrete binding for a layout that has only a root LinearLayout and one WebView and no bound
 * variables. Its work is locating those two views and tracking a dirty flag so the data-binding
 * framework knows when a rebind is pending.
 */
package com.welsario.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import ir.ma7.peach2.R;

public class WebViewBinding4 extends WebViewBinding3 {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps view ids to slots in the array filled by mapBindings; slot 0 is the root, so the
     * WebView takes slot 1.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.root_webview, 1);
    }

    private final LinearLayout rootLayout;
    /**
     * Starts as -1 (all bits set), so hasPendingBindings is true until the first executeBindings.
     */
    private long dirtyFlags = -1;

    public WebViewBinding4(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for 2 slots, root plus WebView, matching the indices read in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so executing only clears the dirty state.
            dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are tracked, so no change can trigger a
        // rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the single dirty bit, then schedules executeBindings through requestRebind.
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    private WebViewBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (WebView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root, after which setRootTag ties this
        // binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
